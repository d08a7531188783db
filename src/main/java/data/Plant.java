/*
 * Holds one parsed line of the plant data in final fields; with no equals override, plants compare
 * by identity.
 */
package data;

/**
 * One plant of the quiz data.
 */
public class Plant {
    public final int id;
    public final String category;
    public final String name;
    public final String description;

    public Plant(int id, String category, String name, String description) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.description = description;
    }
}

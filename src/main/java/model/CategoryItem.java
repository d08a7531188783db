/*
 * Pairs a category name with a selection flag; the flag starts false and is the only part that
 * changes.
 */
package model;

public class CategoryItem {
    private final String name;
    private boolean selected = false;

    public CategoryItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

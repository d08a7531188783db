/*
 * Keeps the typed count as raw text; it starts empty, which makeRows reads as zero.
 */
package models;

/** The count of components as typed. */
public class CalculationData {
    private String count = "";

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

/*
 * Plain record of a label with an integer priority and a decimal weight.
 */
package unnamed;

public final class ScoreEntry {
    public String label;
    public int priority;
    public double weight;
}

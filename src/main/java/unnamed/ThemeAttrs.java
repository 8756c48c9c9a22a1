/*
 * Holds a fixed array of nine theme attribute resource ids, kept in ascending numeric order.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] attrIds = {
            2130968732,
            2130968733,
            2130969501,
            2130969936,
            2130969959,
            2130970166,
            2130970167,
            2130970168,
            2130970195
    };
}

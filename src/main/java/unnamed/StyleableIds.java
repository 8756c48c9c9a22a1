/*
 * Six public int array constants with 1, 8, 2, 2, 4 and 12 entries; each array is in ascending
 * order.
 */
package unnamed;

public abstract class StyleableIds {

    public static final int[] STYLE_A = {2130969392};
    /**
     * STYLE_B holds eight consecutive values, each one greater than the last.
     */
    public static final int[] STYLE_B = {2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805,
            2130969806, 2130969807};
    public static final int[] STYLE_C = {2130969822, 2130969823};
    public static final int[] STYLE_D = {2130970450, 2130970452};
    public static final int[] STYLE_E = {2130969954, 2130969955, 2130969956, 2130969957};
    public static final int[] STYLE_F = {
            2130969086, 2130969198, 2130969403, 2130969430, 2130969441,
            2130969658, 2130969742, 2130970303, 2130970321, 2130970411,
            2130970413, 2130970425
    };

}

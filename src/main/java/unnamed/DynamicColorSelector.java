/*
 * A java.util.function.Function over DynamicScheme whose kind picks the result: the primary
 * palette, the tertiary palette, or a tone boxed as a Double.
 */
package unnamed;

import com.google.android.material.color.utilities.DislikeAnalyzer;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorSelector implements Function {
    public final int kind;

    public DynamicColorSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object dynamicScheme) {
        int i = this.kind;
        DynamicScheme dynamicScheme2 = (DynamicScheme) dynamicScheme;
        switch (i) {
            case 0:
                return dynamicScheme2.primaryPalette;
            case 1:
                // Kind 1 gives tone 30 when MaterialDynamicColors.b holds for the scheme and 80
                // otherwise; isDark plays no part.
                return Double.valueOf(MaterialDynamicColors.b(dynamicScheme2) ? 30.0d : 80.0d);
            case 2:
                return dynamicScheme2.tertiaryPalette;
            default:
                // Kinds above 2, and negatives, pick a tone in three tiers: if b holds, 60 dark or
                // 49 light; otherwise if a fails, 30 dark or 90 light; otherwise a tone taken from
                // the tertiary palette.
                double d;
                if (MaterialDynamicColors.b(dynamicScheme2)) {
                    d = dynamicScheme2.isDark ? 60.0d : 49.0d;
                } else if (!MaterialDynamicColors.a(dynamicScheme2)) {
                    d = dynamicScheme2.isDark ? 30.0d : 90.0d;
                } else {
                    // The tertiary color at the source tone goes through MaterialDynamicColors.c
                    // to get a tone. The palette color at that tone then passes through
                    // fixIfDisliked, and that color's tone is returned, which may differ from c's.
                    double tone = MaterialDynamicColors.c(
                            dynamicScheme2.tertiaryPalette.getHct(dynamicScheme2.sourceColorHct.getTone()), dynamicScheme2);
                    d = DislikeAnalyzer.fixIfDisliked(dynamicScheme2.tertiaryPalette.getHct(tone)).getTone();
                }
                return Double.valueOf(d);
        }
    }
}

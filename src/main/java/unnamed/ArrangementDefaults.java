/*
 * Static helpers that return a Dp spacing of zero for a Compose arrangement and ignore the
 * arrangement passed in.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class ArrangementDefaults {
    public static float zeroSpacing(Arrangement.HorizontalOrVertical horizontalOrVertical) {
        return Dp.constructor_impl(0);
    }

    public static float defaultSpacing(Arrangement.HorizontalOrVertical horizontalOrVertical) {
        // Delegates to zeroSpacing, so the result is always 0.dp.
        return zeroSpacing(horizontalOrVertical);
    }
}

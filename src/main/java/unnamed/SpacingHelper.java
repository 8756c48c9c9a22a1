/*
 * Gives spacing for a horizontal arrangement: spacing defers to zeroSpacing, which ignores its
 * argument and always returns 0 dp.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class SpacingHelper {
    public static float spacing(final Arrangement.Horizontal horizontal) {
        return zeroSpacing(horizontal);
    }

    public static float zeroSpacing(final Arrangement.Horizontal horizontal) {
        return Dp.constructor_impl(0);
    }
}

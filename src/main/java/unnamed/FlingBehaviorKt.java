/*
 * A single static hook that takes a fling behavior and a density and leaves both untouched.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableDefaultFlingBehavior;
import androidx.compose.ui.unit.Density;

public abstract class FlingBehaviorKt {
    public static void applyDensity(ScrollableDefaultFlingBehavior scrollableDefaultFlingBehavior, Density density) {
    }
}

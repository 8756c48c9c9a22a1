/*
 * Reports that intrinsic measurements cannot be used, whatever the scope.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

public abstract class IntrinsicMeasureKt {
    public static final boolean canUseIntrinsics(IntrinsicMeasureScope intrinsicMeasureScope) {
        return false;
    }
}

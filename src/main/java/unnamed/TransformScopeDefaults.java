/*
 * Applies default arguments before calling TransformScope.transformBy: each set bit in the mask
 * replaces one argument with its default.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformScope;
import androidx.compose.ui.geometry.Offset;

public abstract class TransformScopeDefaults {
    public static void transformByWithDefaults(TransformScope transformScope, float f, long j, float f2, int i, Object obj) {
        if (obj == null) {
            // Bit 1 resets the zoom to 1.0f, bit 2 the pan to Offset zero and bit 4 the rotation
            // to 0. Example: mask 5 keeps the given pan but uses zoom 1 and rotation 0.
            if ((i & 1) != 0) {
                f = 1.0f;
            }
            if ((i & 2) != 0) {
                j = Offset.Companion.getZero_F1C5BW0();
            }
            if ((i & 4) != 0) {
                f2 = 0.0f;
            }
            transformScope.transformBy_d_4ec7I(f, j, f2);
            return;
        }
        // A non-null last argument is rejected with UnsupportedOperationException instead of
        // applying defaults.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transformBy-d-4ec7I");
    }
}

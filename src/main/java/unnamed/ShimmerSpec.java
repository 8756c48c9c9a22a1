/*
 * Declares three operations: scale a float, build a Brush from a float and a size, and supply an
 * infinitely repeating animation spec.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.ui.graphics.Brush;

public interface ShimmerSpec {
    float scaleValue(float value);

    Brush createBrush(float value, long size);

    InfiniteRepeatableSpec getRepeatableSpec();
}

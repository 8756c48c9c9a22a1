/*
 * Draws a centered indicator in a box that fills its space: a progress indicator while
 * animationEnabled is true, otherwise the given image.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SwipeIndicatorContent(
    private val indicatorState: RefreshIndicatorSizes,
    private val indicatorColor: Long,
    private val indicatorFlags: Int,
    private val indicatorImage: IndicatorPainter
) {
    @Composable
    operator fun invoke(animationEnabled: Boolean) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (animationEnabled) {
                val state = indicatorState
                // The size is the full arc diameter plus the stroke on both sides; for example,
                // strokeWidth 2.5 and arcRadius 7.5 give (2.5 + 7.5) * 2 = 20 dp.
                val size = (state.strokeWidth + state.arcRadius) * 2
                SwipeProgressIndicator(
                    state.strokeWidth,
                    Modifier.size(size.dp),
                    indicatorColor,
                    0L
                )
            } else {
                // The string is the image's content description for accessibility services.
                Image(
                    indicatorImage,
                    "Indicator"
                )
            }
        }
    }
}

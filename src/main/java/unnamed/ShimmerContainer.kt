/*
 * Draws a shimmer placeholder over a box. The outer Box takes the caller's modifier, and an inner
 * Box fills it through matchParentSize and applies a composed placeholder modifier. The highlight
 * color moves through an infinitely restarting tween over the spec's base color in a rectangle,
 * using fixed placeholder and content fade specs. Inspector info is only built when debug
 * inspector info is enabled.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

@Composable
fun ShimmerContainer(modifier: Modifier, shimmer: BrushSpec) {
    Box(modifier) {
        // Each cycle lasts 1000 ms with no start delay and jumps back to the start instead of
        // reversing.
        val spec = infiniteRepeatable(
            animation = tween<Float>(durationMillis = 1000, delayMillis = 0),
            repeatMode = RepeatMode.Restart
        )
        val highlight = ShimmerHighlight(shimmer.highlightColor, spec)
        val shape = RectangleShape
        val placeholderFadeSpec = PlaceholderFadeSpec
        val contentFadeSpec = ContentFadeSpec
        val color = shimmer.baseColor
        // Placeholder drawn over the whole box, painted with the shimmer highlight.
        Box(
            modifier = Modifier.matchParentSize().composed(
                inspectorInfo = if (isDebugInspectorInfoEnabled) {
                    PlaceholderInspectorInfo(0, color, highlight, shape)
                } else {
                    // Outside debug inspection no inspector object is built for each composition.
                    NoInspectorInfo
                },
                factory = PlaceholderModifierFactory(placeholderFadeSpec, contentFadeSpec, highlight, color, shape)
            )
        )
    }
}

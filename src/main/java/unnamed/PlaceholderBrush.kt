/*
 * Supplies a placeholder highlight effect. createBrush draws a radial gradient from the top-left
 * corner whose band of highlightColor widens as the animation progress rises. alphaForProgress
 * gives the matching opacity for the same progress. equals and hashCode use the color, the spec
 * and the peak point, so effects built alike compare equal.
 */
package unnamed

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.max

private const val MIN_ALPHA = 0f
private const val MAX_ALPHA = 1f

class PlaceholderBrush(
    private val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
): HighlightEffect {

    private val progressForMaxAlpha: Float = 0.6F

    override fun createBrush(progress: Float, size: Size): Brush {
        val transparentHighlightColor = highlightColor.copy(alpha = MIN_ALPHA)

        return Brush.radialGradient(
            colors = listOf(
                transparentHighlightColor,
                highlightColor,
                transparentHighlightColor,
            ),
            center = Offset(0f, 0f),
            radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(0.01f)
        )
    }

    // Fades linearly up to full alpha at progressForMaxAlpha, then back down
    override fun alphaForProgress(progress: Float): Float =
        if (progress <= progressForMaxAlpha) {
            // Rising side, e.g. progress 0.3 gives fraction 0.5 and alpha 0.5.
            val fraction = progress / progressForMaxAlpha
            fraction * MAX_ALPHA + (1 - fraction) * MIN_ALPHA
        } else {
            // Falling side, e.g. progress 0.8 gives (0.8 - 0.6) / 0.4 = 0.5 and alpha 0.5, and
            // progress 1 gives 0.
            val fraction = (progress - progressForMaxAlpha) / (MAX_ALPHA - progressForMaxAlpha)
            fraction * MIN_ALPHA + (1 - fraction) * MAX_ALPHA
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceholderBrush) return false

        return highlightColor == other.highlightColor
                && animationSpec == other.animationSpec
                && progressForMaxAlpha.compareTo(other.progressForMaxAlpha) == 0
    }

    override fun hashCode(): Int {
        var result = highlightColor.hashCode()
        result = 31 * result + animationSpec.hashCode()
        result = 31 * result + progressForMaxAlpha.hashCode()
        return result
    }

    override fun toString(): String =
        "Placeholder(" +
                "highlightColor=$highlightColor, " +
                "animationSpec=$animationSpec, " +
                "progressForMaxAlpha=$progressForMaxAlpha" +
                ")"
}

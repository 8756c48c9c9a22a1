/*
 * Graphics-layer lambda that sets translationY from the pull-refresh state.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope

class TranslationYFunction(
    private val state: PullRefreshState,
    private val indicatorState: IndicatorState,
    private val offset: Int,
    private val variant: Int
) : (GraphicsLayerScope) -> Unit {

    // Variant 0 subtracts the offset, any other variant adds it
    override operator fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.translationY = when (this.indicatorState.ordinal) {
            // For example, if currentOffset is 100 and offset is 20, this gives 80 for variant 0
            // and 120 otherwise.
            0, 1 -> if (variant == 0) this.state.currentOffset() - this.offset else this.state.currentOffset() + this.offset
            // States with ordinal 2 or 3 keep the indicator at zero translation.
            2, 3 -> 0.0f
            else -> throw NoWhenBranchMatchedException()
        }
    }

}

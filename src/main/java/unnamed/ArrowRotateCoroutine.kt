/*
 * Animates the pull-refresh arrow from the state's loadState: IDLE turns the rotation back to 0
 * degrees, and any other state turns it to 180.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class ArrowRotateCoroutine(
    private val viewModel: PullRefreshState,
    private val rotation: Animatable<Float, AnimationVector1D>
) {

    /**
     * A new animateTo call on the same Animatable cancels any animation still running.
     */
    suspend operator fun invoke() {
        // 根据 loadState 触发动画逻辑
        when (viewModel.loadState) {
            PullRefreshLoadState.IDLE -> {
                // 箭头旋转回原始位置
                rotation.animateTo(0f)
            }
            else -> {
                // 箭头旋转 180 度
                rotation.animateTo(180f)
            }
        }
    }
}

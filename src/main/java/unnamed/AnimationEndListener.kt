/*
 * Forwards only the end of an Animator to AnimationEndBlock, launched in the host's coroutine
 * scope with the host and target; the start, repeat and cancel callbacks do nothing.
 */
package unnamed

import android.animation.Animator
import kotlinx.coroutines.launch

class AnimationEndListener(private val animationHost: AnimationHost, private val target: AnimationTarget) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // 动画重复时调用（可留空）
    }

    override fun onAnimationEnd(animation: Animator) {
        val host = this.animationHost
        host.scope.launch(block = AnimationEndBlock(host, target))
    }

    override fun onAnimationCancel(animation: Animator) {
        // 动画取消（可留空）
    }

    override fun onAnimationStart(animation: Animator) {
        // 动画开始时调用（可留空）
    }
}

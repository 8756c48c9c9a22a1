package unnamed

import android.animation.ValueAnimator
import android.view.View

/**
 * Animates ShimmerDialog's target view (DialogConfig.targetViewId): kind 0 (closing) fades it, any
 * other kind (showing) fades and scales it with the animated value.
 */
class ShimmerUpdateListener(private val dialog: ShimmerDialog, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val view = dialog.findViewById<View>(dialog.config.targetViewId)!!
        view.alpha = value
        if (kind != 0) {
            view.scaleX = value
            view.scaleY = value
        }
    }
}

/*
 * Drives the dialog's target view from a Float animator. Type 0 sets scaleX and scaleY to the
 * animated value. Any other type also sets alpha to that value, so 0.5 gives half size at half
 * opacity. The view is looked up by id on every frame.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View

class ScaleAlphaAnimatorListener(private val configDialog: ConfigDialog, private val type: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (type == 0) {
            val value = animation.animatedValue as Float
            val view = configDialog.findViewById<View>(configDialog.config.targetViewId)
            view.scaleX = value
            view.scaleY = value
        } else {
            val value = animation.animatedValue as Float
            val view = configDialog.findViewById<View>(configDialog.config.targetViewId)
            view.scaleX = value
            view.scaleY = value
            view.alpha = value
        }
    }

}

package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Closes ShimmerDialog once its closing animation has run (kind 1, as ShimmerDialog.dismiss passes it). */
class DismissAnimatorListener(private val dialog: ShimmerDialog, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.dismissWithoutAnimation()
    }
}

package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zenvovia.happy.look.reward.spinner.WheelSurfPanView

/** The end of the wheel's last turn, which stops at the aimed area: its listener hears the area. */
class SpinEndListener(private val panView: WheelSurfPanView, private val position: Int, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        panView.hasTarget = false
        panView.spinListener?.onSpinEnd(position, PrizeSlot.nameAt(position), false)
    }
}

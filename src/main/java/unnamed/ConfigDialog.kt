/*
 * Shows a centered dialog built from a DialogOptions object. onCreate inflates the layout and
 * wires click listeners, RecyclerView layout managers and adapters by view id. It then passes the
 * decor view to the onCreated callback. Unless animMode is -1, a short scale and alpha animation
 * runs on opening and another before dismissing. dismissWithoutAnimation reaches the plain Dialog
 * dismiss through superDismiss.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SDebugActivity

class ConfigDialog(
    val activity: SDebugActivity,
    val config: DialogOptions
) : Dialog(activity, R.style.dialogBg_dark_065) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, config.layoutId, null)
        setContentView(view)
        val b = config
        setCanceledOnTouchOutside(b.cancelOnTouchOutside)
        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = window.attributes
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the full width but
            // fills the height only when fullHeight is set. Gravity 17 centers it.
            layoutParams.width = -1
            layoutParams.height = if (b.fullHeight) -1 else -2
            window.attributes = layoutParams
            window.setGravity(17)
        }
        for (intValue in b.clickIds) {
            // Each id in clickIds must exist in the inflated layout; otherwise findViewById
            // returns null and this call throws.
            findViewById<View>(intValue.toInt()).setOnClickListener(SwitchClickListener(this, 0))
        }
        for (pair in b.layoutManagers) {
            findViewById<RecyclerView>(pair.first.toInt()).layoutManager =
                pair.second as RecyclerView.LayoutManager
        }
        for (pair2 in b.adapters) {
            findViewById<RecyclerView>(pair2.first.toInt()).adapter =
                pair2.second as RecyclerView.Adapter<*>
        }
        setOnShowListener(DialogShowListener(this, 0))
        // This runs after all wiring. The setCancelable(true) that follows overrides any
        // cancelable setting the callback made.
        b.onCreated.invoke(this.window!!.decorView, this)
        setCancelable(true)
        if (b.animMode != -1) {
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.setDuration(100)
            animator.addUpdateListener(ScaleAlphaAnimatorListener(this, 0))
            animator.setInterpolator(LinearInterpolator())
            animator.start()
        }
    }

    override fun show() {
        // When a state check is needed and the activity is below CREATED, show silently does
        // nothing.
        if (ActivityUtils.needsStateCheck(activity)) {
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                super.show()
            }
        } else {
            super.show()
        }
    }

    override fun dismiss() {
        if (config.animMode == -1) {
            super.dismiss()
            return
        }
        // Scales from 1 to 0.3 over 50 ms. super.dismiss is not called here; closing is left to
        // DismissAnimatorListener.
        val animator = ValueAnimator.ofFloat(1.0f, 0.3f)
        animator.setDuration(50)
        animator.addUpdateListener(ScaleAlphaAnimatorListener(this, 1))
        animator.setInterpolator(LinearInterpolator())
        animator.addListener(DismissAnimatorListener(this, 0))
        animator.start()
    }

    private fun superDismiss() {
        super.dismiss()
    }

    companion object {
        // Closes the dialog without running the exit animation.
        @JvmStatic
        fun dismissWithoutAnimation(dialog: ConfigDialog) {
            dialog.superDismiss()
        }
    }
}

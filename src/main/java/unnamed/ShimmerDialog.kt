/*
 * Dialog driven entirely by a DialogConfig. onCreate inflates the layout, makes the window
 * transparent and full width, and wires click listeners, RecyclerView layout managers and adapters
 * by view id. It then hands the decor view to config.onCreated. Unless config.animation is -1,
 * showing runs a 100 ms linear animator from 0 to 1 and dismissing runs a 50 ms one from 1 to 0.3,
 * both feeding ShimmerUpdateListener. show does nothing unless the activity is at least STARTED.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R

class ShimmerDialog(val activity: FragmentActivity, val config: DialogConfig) :
    Dialog(activity, R.style.dialogBg_dark_065) {

    /** Closes the dialog at once, without the exit animation. */
    fun dismissWithoutAnimation() {
        super.dismiss()
    }

    override fun dismiss() {
        // With animation -1 the dialog closes at once; otherwise super.dismiss is not called here,
        // so closing relies on DismissAnimatorListener.
        if (config.animation == -1) {
            super.dismiss()
        } else {
            ValueAnimator.ofFloat(1.0f, 0.3f).apply {
                duration = 50L
                addUpdateListener(ShimmerUpdateListener(this@ShimmerDialog, 0))
                interpolator = LinearInterpolator()
                addListener(DismissAnimatorListener(this@ShimmerDialog, 1))
            }.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, config.layoutRes, null))
        setCanceledOnTouchOutside(config.cancelOnTouchOutside)
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Width is always MATCH_PARENT; height is MATCH_PARENT only when fullWidth is set,
            // otherwise WRAP_CONTENT.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height =
                    if (config.fullWidth) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
        }
        config.clickIds.forEach {
            // Every id must exist in the inflated layout or the !! throws; all of them share
            // SwitchClickListener with code 1.
            findViewById<View>(it)!!.setOnClickListener(SwitchClickListener(this, 1))
        }
        config.layoutManagers.forEach {
            // Each pair maps a RecyclerView id to its layout manager; adapters are set after the
            // managers.
            findViewById<RecyclerView>(it.first)!!.layoutManager = it.second
        }
        config.adapters.forEach {
            findViewById<RecyclerView>(it.first)!!.adapter = it.second
        }
        setOnShowListener(ShowListener2(this, 1))
        // Runs after listeners, managers and adapters are set, so the callback sees a fully wired
        // view.
        config.onCreated.invoke(window!!.decorView, this)
        // This comes after setCanceledOnTouchOutside, so a persistent config still blocks
        // touch-outside and back cancelling.
        setCancelable(!config.persistent)
        if (config.animation != -1) {
            ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                duration = 100L
                addUpdateListener(ShimmerUpdateListener(this@ShimmerDialog, 1))
                interpolator = LinearInterpolator()
            }.start()
        }
    }

    override fun show() {
        // A stopped or not-yet-started activity gets no dialog window.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            super.show()
        }
    }
}

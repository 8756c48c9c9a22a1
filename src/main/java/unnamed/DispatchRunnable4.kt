/*
 * Wraps a target, a flag and a payload in a Runnable and, when run, picks an action by kind. Kind
 * 0 slides a ConstraintLayout vertically in or out. Kinds 1 to 3, and any other value, cast target
 * and payload to fixed types and pass them with the flag to static calls. The secondary
 * constructors only reorder arguments, and the Processor one fixes kind at 1.
 */
package unnamed

import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId
import com.applovin.impl.g0
import com.applovin.impl.q2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener

/**
 * 父类：Runnable
 */
class DispatchRunnable4(val target: Any?,
                        val flag: Boolean,
                        val payload: Any?,
                        val kind: Int) : Runnable {

    constructor(target: Processor, payload: WorkGenerationalId, flag: Boolean) : this(target, flag, payload, 1)

    constructor(flag: Boolean, target: Any?, payload: Any?, kind: Int) : this(target, flag, payload, kind)

override fun run() {
    when (kind) {
        0 -> {
            val holder = target as MpConfigHolder
            // holder.loaded is set to flag before the screen height is read; if anything in this
            // block throws, run returns without animating.
            val s_height = try {
                holder.loaded = flag
                val parentGroup = holder.parentGroup
                parentGroup.context.resources.displayMetrics.heightPixels
            } catch (e: Exception) {
                return
            }
            val container = payload as ConstraintLayout
            try {
                val Y_EndContainer = container.bottom
                val beginOffsetY: Float =
                    if (flag) container.height.toFloat() // visible
                    else 0f //gone

                // Hiding slides from 0 down by screen height minus bottom plus height. For
                // example, 1920 − 1500 + 300 = 720 px, which moves a container with its top at
                // 1200 to 1920, the screen's bottom edge, when the parent starts at the screen
                // top. Showing slides up from one container height below its place.
                val endOffsetY: Float =
                    if (flag) 0f              //visible
                    else (s_height.toFloat() - Y_EndContainer + container.height)    //gone

                val animation = TranslateAnimation(0f, 0f, beginOffsetY, endOffsetY)
                animation.setAnimationListener(SlideAnimationListener(container, flag))
                animation.duration = 1_000
                // fillAfter keeps the container drawn at its end offset after the second-long
                // animation stops.
                animation.fillAfter = true
                container.startAnimation(animation)
            } catch (e: Exception) {}
        }
        // Any kind outside 0 to 3 falls to the MaxAdRevenueListener branch; a target or payload of
        // the wrong type throws ClassCastException here.
        1 -> Processor.a(target as Processor,payload as WorkGenerationalId,flag)
        2 -> g0.a(target as g0,flag, payload as Runnable)
        3 -> q2.y(flag,target as MaxAdRequestListener,payload as String)
        else ->q2.M(flag,target as MaxAdRevenueListener,payload as MaxAd)
    }
}
}

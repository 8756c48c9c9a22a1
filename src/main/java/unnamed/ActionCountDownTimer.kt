/*
 * Drives one of two countdowns, chosen by which constructor built it. The reward countdown pushes
 * whole seconds left into a CompositeHolder and clears the manager's renewTask at the end. The
 * splash wait polls every 500 ms for a ready splash ad and hands the intent to the deep-link
 * handler if time runs out.
 */
package unnamed

import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.activity.SplashActivity
import kotlinx.coroutines.launch

class ActionCountDownTimer : CountDownTimer {
    // 0: countdown shown in a CompositeHolder, 1: wait on the splash screen
    val mode: Int
    /**
     * Its type depends on mode: a CompositeHolder when mode is 0, a SplashActivity when mode is 1.
     */
    val owner: Any
    /**
     * Its type depends on mode: a RewardActivityManager when mode is 0, the launch Intent when
     * mode is 1.
     */
    val payload: Any

    /**
     * Sets a 1000 ms tick, so each onTick reports roughly one second less.
     */
    constructor(
        millisInFuture: Long,
        holder: CompositeHolder,
        manager: RewardActivityManager
    ) : super(millisInFuture, 1000L) {
        this.mode = 0
        this.owner = holder
        this.payload = manager
    }

    /**
     * Sets a 500 ms tick, so ad readiness is checked twice a second.
     */
    constructor(
        activity: SplashActivity,
        intent: Intent,
        millisInFuture: Long
    ) : super(millisInFuture, 500L) {
        this.mode = 1
        this.owner = activity
        this.payload = intent
    }

    override fun onFinish() {
        when (mode) {
            0 -> {
                (owner as CompositeHolder).updateCountdown(0L)
                (payload as RewardActivityManager).renewTask = null
            }

            else -> {
                // The handler gets whether the splash screen is not the root of its task.
                val isNotTaskRoot: Boolean = !(owner as SplashActivity).isTaskRoot
                (owner as SplashActivity).handleDeepLink(payload as Intent, isNotTaskRoot)
            }
        }
    }

    /**
     * In mode 0, 4500 ms left shows as 4, because integer division drops the remainder.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                (owner as CompositeHolder).updateCountdown(
                    millisUntilFinished / 1000L
                )
            }

            else -> {
                val value = Logger.getSplashPlacementId(AdManager.context)
                if (AdManager.isAdReady(AdManager.context, value)) {
                    // Cancelling here stops further ticks and keeps onFinish from opening the deep
                    // link as well.
                    cancel()
                    val activity = owner as SplashActivity
                    activity.lifecycleScope.launch {
                        SplashAdsJob(activity, payload as Intent).run()
                    }
                }
            }
        }
    }
}

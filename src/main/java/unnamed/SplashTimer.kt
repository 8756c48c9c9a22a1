/*
 * Countdown that ticks every 500 ms while the splash activity waits for an ad. In mode 0, a ready
 * ad ends the wait once enough time has passed: the timer logs an elapsed-seconds bucket, shows
 * the ad, then calls next, and a timeout calls next directly. In any other mode, a ready ad runs
 * SplashAdsJob and finishes the activity, while a timeout handles the activity's deep link and
 * finishes.
 */
package unnamed

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.activity.SplashActivity
import kotlinx.coroutines.launch

class SplashTimer(
    val activity: SplashActivity,
    millisInFuture: Long,
    val mode: Int,
) : CountDownTimer(
    millisInFuture,
    500L
) {

    override fun onFinish() {
        when (mode) {
            0 -> activity.next()
            else -> {
                activity.handleDeepLink(activity.intent, true)
                activity.finish()
            }
        }
    }

    // Checks on every tick whether the ad is ready.
    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                val adKey = Logger.getSplashPlacementId(AdManager.context)
                if (AdManager.isAdReady(AdManager.context, adKey)) {
                    // With waitingTime 10000 and minWaitingTime 3000, the ad is used only once
                    // millisUntilFinished drops below 7000.
                    if (millisUntilFinished < activity.waitingTime - activity.minWaitingTime) {
                        // Cancelling stops further ticks and keeps onFinish from also calling
                        // next.
                        cancel()

                        var remaining = activity.waitingTime - millisUntilFinished
                        // Example: remaining 6500 reports 6, anything up to 4000 reports 3, and
                        // values above 8000 are capped at 8.
                        val seconds = if (remaining > 8000) 8 else if (remaining > 7000) 7 else if (remaining > 6000) 6 else if (remaining > 5000) 5 else if (remaining > 4000) 4 else 3
                        EventTracker.getInstance().logEventWithValue("splash_loaded_ad", seconds.toString())

                        activity.lifecycleScope.launch {
                            activity.showAds()
                            activity.next()
                        }
                    }
                }
            }
            else -> {
                val adKey = Logger.getSplashPlacementId(AdManager.context)
                if (AdManager.isAdReady(AdManager.context, adKey)) {
                    cancel()
                    activity.lifecycleScope.launch {
                        SplashAdsJob(activity, activity.intent).run()
                        // As onFinish does on a hot start: the task beneath shows again.
                        activity.finish()
                    }
                }
            }
        }
    }
}

/*
 * Shows the splash activity's ads, then passes its intent to deep-link handling, flagging whether
 * the activity is not the root of its task.
 */
package unnamed

import android.content.Intent
import com.zenvovia.happy.look.ui.activity.SplashActivity

class SplashAdsJob(
    private val activity: SplashActivity,
    private val intent: Intent
) {

    suspend fun run() {
        activity.showAds()

        val isTaskRiskTask = !activity.isTaskRoot
        activity.handleDeepLink(intent, isTaskRiskTask)
    }

}

/*
 * Handles clicks from views in MineFragment2, with the fixed actionType choosing the action. Type
 * 0 opens the language screen with "can_back" set to true. Type 1 logs an event and opens
 * onboarding. Any other type counts taps and, from the fifth tap on, turns on the SDK flag and
 * verbose OneSignal logging.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.onesignal.OneSignal
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.language.LanguageActivity
import com.zenvovia.happy.look.ui.onboarding.ObBoardingActivity

class ActionClickListener(
    val host:MineFragment2,
    val actionType:Int):View.OnClickListener {
    override fun onClick(v: View) {
        when(actionType) {
            0 -> {
                // Fragment.activity is null once the fragment is detached, so no screen is started
                // then.
                host.activity?.let { activity ->
                    activity.startActivity(Intent(activity,
                        LanguageActivity::class.java).apply {
                        putExtra("can_back", true)
                    })
                }
            }

            1 -> {
                val activity = host.activity
                EventTracker.getInstance().logEventWithValue("onBoarding_page_show", "mine")
                activity?.let {
                    it.startActivity(
                        Intent(it,
                        ObBoardingActivity::class.java))
                }
            }

            else -> {
                // The counter is raised before the test, so starting from 0 the fifth click enters
                // this block and every later click enters it again.
                if(++host.tabIndex >= 5) {
                    DramaApplication.sdkFlag = true
                    // The renamed OneSignal call that opens its log with the app's own.
                    OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
                    Logger.log("LogUtils", "LogUtils f15559f is open!!!")
                }
            }
        }
    }
}

/*
 * A clickable text span on the splash screen that opens WebActivity with a localized title and a
 * policy page.
 */
package unnamed

import android.view.View

import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.activity.WebActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R

class PolicyLinkSpan(val activity: SplashActivity,index: Int,val linkType: Int) :LinkSpan(index,0)  {
    override fun onClick(widget: View) {
        // A linkType of 0 opens the privacy policy, and every other value opens the terms of
        // service.
        when (linkType) {
            0 -> WebActivity.start(
                activity,
                activity.getString(R.string.privacy_policy),
                "https://docs.example/privacy-policy"
            )

            else -> WebActivity.start(
                activity,
                activity.getString(R.string.terms_of_service),
                "https://docs.example/terms-of-service"
            )
        }
    }
}

/*
 * A clickable span on the login screen that opens an in-app web page. An id of 0 opens the privacy
 * policy, and any other id opens the terms of service. The type is passed straight through to
 * LinkSpan.
 */
package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESWebActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SLoginActivity

class PolicyLinkSpan2(
    private val activity: SLoginActivity,
    type: Int,
    private val id: Int
) : LinkSpan(type, 1) {

    override fun onClick(widget: View) {
        when (id) {
            0 -> {
                ESWebActivity.gotoWebActivity(
                    activity,
                    "Privacy Policy",
                    "https://policy.example/privacy"
                )
            }

            else -> {
                ESWebActivity.gotoWebActivity(
                    activity,
                    "Terms of Service",
                    "https://policy.example/terms"
                )
            }
        }
    }
}

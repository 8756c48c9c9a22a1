package unnamed

import android.text.style.ClickableSpan
import android.view.View
import com.zenvovia.happy.look.reward.activity.RewardRuleActivity

/** The service address in the rules text: a tap writes a mail to it (sendEmail). */
class EmailClickableSpan(private val activity: RewardRuleActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.sendEmail()
    }
}

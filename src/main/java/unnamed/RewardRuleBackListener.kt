package unnamed

import android.view.View
import com.zenvovia.happy.look.reward.activity.RewardRuleActivity

/** The rules screen's back button (ClickDispatcher's kind 28). */
class RewardRuleBackListener(private val activity: RewardRuleActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}

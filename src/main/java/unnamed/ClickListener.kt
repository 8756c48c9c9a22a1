package unnamed

import android.view.View
import com.zenvovia.happy.look.reward.activity.RewardActivity

/** The reward screen's buttons (ad, rules, records, back): handleClick tells them apart by view. */
class ClickListener(private val activity: RewardActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.handleClick(v)
    }
}

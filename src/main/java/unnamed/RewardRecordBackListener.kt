package unnamed

import android.view.View
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity

/** The records screen's back button (ClickDispatcher's kind 27). */
class RewardRecordBackListener(private val activity: RewardRecordActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}

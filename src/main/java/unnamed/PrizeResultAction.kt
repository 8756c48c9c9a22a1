package unnamed

import com.zenvovia.happy.look.reward.PrizeConfig
import com.zenvovia.happy.look.reward.activity.RewardActivity

/** The reward screen's answer to its prize dialog (CallbackFunction's kind 13): "once more" turns the wheel again. */
class PrizeResultAction(private val kind: Int, private val activity: RewardActivity, private val config: PrizeConfig) : SpinResultCallback {
    override fun invoke(again: Boolean) {
        if (again) {
            activity.mBinding.rotateLayout.spin()
        }
    }
}

package unnamed

import com.zenvovia.happy.look.reward.activity.RewardActivity

/** After the coins of a watched ad are paid (FunctionDispatcher's kind 1): the balance shown, then the ad wait. */
class RewardCompleteListener(private val activity: RewardActivity) {
    fun invoke() {
        activity.updateRemainingCoins()
        activity.startCountDown()
    }
}

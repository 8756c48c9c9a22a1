package unnamed

import android.util.Log
import com.zenvovia.happy.look.reward.activity.RewardActivity
import kotlinx.coroutines.delay

private suspend fun RewardActivity.rotateEnd(position: Int, prizeConfig: String) {
    // Does nothing without a prize config. It waits 500 ms before granting.
    val prize = currentPrizeConfig ?: return
    Log.d(logTag, "rotateEnd: $position $prizeConfig")
    delay(500)
    getReward(prize)
    updateRemainingCoins()
}

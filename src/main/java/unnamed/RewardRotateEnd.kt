/*
 * A suspend block that ends a wheel spin. With a prize configured, it logs the stop, waits half a
 * second, grants the prize and refreshes the coin count.
 */
package unnamed

import android.util.Log
import com.zenvovia.happy.look.reward.activity.RewardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The wheel's stop at a prize area (RotateListener launches it). */
class RewardRotateEnd(private val activity: RewardActivity, private val position: Int, private val des: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.rotateEnd(position, des)
}

private suspend fun RewardActivity.rotateEnd(position: Int, prizeConfig: String) {
    // Without the activity's prizeConfig it returns at once, skipping the log, the delay and the
    // reward.
    val prize = this.prizeConfig ?: return
    Log.d(logTag, "rotateEnd: $position $prizeConfig")
    delay(500)
    getReward(prize)
    updateRemainingCoins()
}

/*
 * Wraps the reward screen's first load as a suspend lambda object. Invoking it refreshes today's
 * coin total first, and starts the countdown only after that refresh has finished.
 */
package unnamed

import com.zenvovia.happy.look.reward.activity.RewardActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The reward screen's first load, launched from its initView. */
class RewardLoadCoroutine(private val activity: RewardActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadReward()
}

private suspend fun RewardActivity.loadReward() {
    rewardManager.refreshTodayCoin()
    startCountDown()
}

package unnamed

import com.zenvovia.happy.look.reward.activity.RewardActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A paid spin (startPlay launches it): the prize is drawn and the wheel turned to it (RewardLoader). */
class SpinCoroutine(private val activity: RewardActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RewardLoader(activity).load(scope)
        activity.pendingRequest?.await()
    }
}

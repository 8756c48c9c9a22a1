/*
 * Starts the prize spin as an async job in the given scope and stores its Deferred in
 * activity.pendingRequest.
 */
package unnamed

import com.zenvovia.happy.look.reward.activity.RewardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RewardLoader(private val activity: RewardActivity){

    fun load(scope: CoroutineScope) {
        activity.pendingRequest = scope.async(block = PrizeSpinCoroutine(activity, null))
    }
}

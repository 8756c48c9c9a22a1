package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The reward screen's rewarded ad: once the ad reports its reward and then closes, the ad's coins
 * are paid (rewardWatchAds) and the callback runs. An ad closed or failed without a reward pays nothing.
 */
class AdHolder : AdEventListener {
    var context: Context? = null
    var scope: CoroutineScope? = null
    var manager: RewardActivityManager? = null
    var callback: RewardCompleteListener? = null
    private var rewarded = false

    override fun onShow() {}

    override fun onReward() {
        rewarded = true
    }

    override fun onFailed() {}

    override fun onClose() {
        if (!rewarded) return
        rewarded = false
        scope?.launch { rewardWatchAds(context!!, manager!!, callback!!) }
    }
}

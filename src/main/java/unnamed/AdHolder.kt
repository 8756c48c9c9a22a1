package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One holder of two roles. The reward screen's rewarded ad: once the ad reports its reward and
 * then closes, the ad's coins are paid (rewardWatchAds) and the callback runs; an ad closed or
 * failed without a reward pays nothing. An AppLovin ad's show session (AppLovinAdListener,
 * AdEventRelay): the provider (ad), the id of the impression its revenue event began (a click
 * reports it) and the scene it is shown in.
 */
class AdHolder : AdEventListener {
    var context: Context? = null
    var scope: CoroutineScope? = null
    var manager: RewardActivityManager? = null
    var callback: FunctionDispatcher? = null
    private var rewarded = false

    @JvmField
    var ad: Any? = null
    @JvmField
    var impressionId: String? = null
    @JvmField
    var showScene: String? = null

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

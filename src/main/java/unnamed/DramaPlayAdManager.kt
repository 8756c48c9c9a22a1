package unnamed

import android.app.Activity

/**
 * The detail screen's ads: the interstitial shown when the screen closes, the rewarded ad that
 * unlocks an episode (unlockAdId), the free-episode credits a reward grants
 * (mWatchRewardUnlock5Episode) and whether the first unlock still goes through the tip dialog.
 */
object DramaPlayAdManager {
    var unlockAdId = ""
    var mWatchRewardUnlock5Episode = 0
    var firstUnlock = true

    /**
     * Picks the unlock's rewarded placement, the global reward pid, and has the ad layer load the
     * reward ads (AdLoadRunnable's reward preload) unless it is loaded already, and the
     * interstitials that showInterstitialAd shows when the screen closes (its interstitial preload;
     * each provider skips a placement it holds loaded).
     */
    fun preloadAds() {
        if (unlockAdId.isEmpty()) unlockAdId = "pid_reward_global"
        if (!AdManager.isAdReady(AppContextHolder.getContext(), unlockAdId)) AdLoadRunnable(2).run()
        AdLoadRunnable(3).run()
    }

    /** Shows the interstitial; onClose runs when it closes or when none is ready. */
    fun showInterstitialAd(activity: Activity, onClose: () -> Any, onRevenue: (Float) -> Unit) {
        AdManager.showInterstitialAd(activity, "drama_detail", object : DatabaseWrapper {
            override fun onShow() {}
            override fun onClose() {
                onClose()
            }
        })
    }

    /**
     * Shows the unlock ad; when it closes, onResult gets true if the ad gave its reward, false when
     * it failed or closed without one.
     */
    fun showRewardAd(activity: Activity, state: AdLoadState?, onResult: (Boolean) -> Unit, onRevenue: (Float) -> Unit) {
        AdManager.context = activity.applicationContext
        var rewarded = false
        AdManager.showRewardAd(unlockAdId, "unlock_episode", object : AdEventListener {
            override fun onShow() {
                state?.state = 1
            }

            override fun onReward() {
                rewarded = true
            }

            override fun onFailed() {
                state?.state = 0
                onResult(false)
            }

            override fun onClose() {
                state?.state = 0
                onResult(rewarded)
            }
        })
    }

    fun setUserProperty(name: String, value: String) {
        EventTracker.getInstance().firebaseAnalytics?.setUserProperty(name, value)
    }
}

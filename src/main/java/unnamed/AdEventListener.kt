package unnamed

/** Hears a rewarded ad shown through AdManager.showRewardAd: shown, rewarded, failed or closed. */
interface AdEventListener {
    fun onShow()

    /** The network granted the reward (before the close); a reward is earned only then. */
    fun onReward() {}
    fun onFailed()
    fun onClose()
}

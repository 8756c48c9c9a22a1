package unnamed

/** Hears a rewarded ad shown through AdManager.showRewardAd: shown, failed, rewarded or closed. */
interface AdEventListener {
    fun onShow()
    fun onFailed()
    fun onClose()

    /** The network granted the reward (before the close); a reward is earned only then. */
    fun onRewarded() {}
}

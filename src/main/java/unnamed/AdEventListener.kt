package unnamed

/** Hears a rewarded ad shown through AdManager.showRewardAd: shown, rewarded, failed or closed. */
interface AdEventListener {
    fun onShow()
    fun onReward() {}
    fun onFailed()
    fun onClose()
}

package unnamed

/** Hears a rewarded ad shown through AdManager.showRewardAd: shown, failed, rewarded or closed. */
interface AdEventListener {
    fun onShow()
    fun onFailed()
    fun onClose()
    fun onReward() {}
}

package unnamed

/** Hands a rewarded ad's show events to the caller of AdManager.showRewardAd. */
class ProxyAdListener(val placementId: String, val listener: AdEventListener) : AdWrapperListener {
    override fun onAdShown() {
        listener.onShow()
    }

    override fun onAdShowFailed(name: String?, placementType: String?) {
        Logger2.log("simple", "$placementId: $name - $placementType show failed")
        listener.onFailed()
    }

    override fun onAdRewarded() {
        listener.onReward()
    }

    override fun onAdClosed() {
        listener.onClose()
    }
}

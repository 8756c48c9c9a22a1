package unnamed

/**
 * Hands an interstitial's show events to the caller of AdManager.showInterstitialAd: shown, then
 * closed; a failed show closes too, so the caller's flow goes on. kind is the caller's tag (1).
 */
class AdCallbackAdapter(val listener: DatabaseWrapper, val kind: Int) : AdWrapperListener {
    override fun onAdShown() {
        listener.onShow()
    }

    override fun onAdShowFailed(name: String?, placementType: String?) {
        Logger2.log("simple", "$name - $placementType show failed")
        listener.onClose()
    }

    override fun onAdClosed() {
        listener.onClose()
    }
}

package unnamed

/**
 * One placement's ad as AppRegistry keeps it: the provider that loaded it, and the listener that
 * AdManager installs before a show. As the provider's AdLoadListener2 it hands the show events on.
 */
class AdWrapper : AdCallbackWrapper {
    var ad: AdProvider? = null
    override var listener: AdWrapperListener? = null

    /** Hears how the load that AppRegistry.load asked for ends. */
    var loadListener: AdLoadListener2? = null

    fun isInterstitialLoaded() = ad?.isInterstitialLoaded() == true

    fun isBannerLoaded() = ad?.isBannerLoaded() == true

    fun isNativeLoaded() = ad?.isNativeLoaded() == true

    fun isSplashLoaded() = ad?.isAppOpenLoaded() == true

    fun isRewardLoaded() = ad?.isRewardedLoaded() == true

    override fun onLoaded() {
        loadListener?.onLoaded()
    }

    override fun onLoadFailed(code: Int) {
        loadListener?.onLoadFailed(code)
    }

    override fun onShown() {
        listener?.onAdShown()
    }

    override fun onShowFailed() {
        listener?.onAdShowFailed(ad?.name, ad?.placementType)
    }

    override fun onClosed() {
        listener?.onAdClosed()
    }

    override fun onClicked(adId: String?) {
        Logger2.log("simple", "${ad?.name} clicked : $adId")
    }

    override fun onImpressed(adId: String?) {
        Logger2.log("simple", "${ad?.name} impression : $adId")
    }

    override fun onRewarded(reward: RewardInfo) {
        listener?.onAdRewarded()
    }
}

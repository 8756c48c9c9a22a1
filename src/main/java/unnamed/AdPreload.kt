package unnamed

/*
 * AppRegistry's preload (AdLoadRunnable reaches it under the names AdPreloader and AdLoad), kept
 * beside AppRegistry so that the network providers it needs stay out of AdManager's way.
 */

/**
 * Loads the ad of each pid of that format ("splash", "interstitial", "reward", "native") through
 * its network's provider, which stays in the pid's AdWrapper, so that AdManager.isAdReady and its
 * show methods find it. A pid the mp config does not name, or of a network without a provider, is
 * skipped.
 */
fun AppRegistry.preload(type: String, pids: List<String>) {
    ensureInit()
    val config = AdConfigManager.getInstance(context).placementConfig ?: return
    for (pid in pids) {
        val placement = config.findByName(pid) ?: continue
        val wrapper = getAdWrapper(pid, true) ?: continue
        val ad = wrapper.ad ?: createProvider(placement.sdk)?.also {
            it.initialize(context, placement)
            it.setWrapper(wrapper)
            wrapper.ad = it
        } ?: continue
        when (type) {
            "splash" -> ad.preloadAppOpenDefault()
            "interstitial" -> ad.preloadInterstitialDefault()
            "reward" -> ad.preloadRewardedDefault()
            "native" -> ad.loadNative(wrapper)
        }
    }
}

private fun createProvider(sdk: String?): BaseAdLoader2? = when (sdk) {
    "admob" -> AdMobProvider()
    "bigo" -> BigoAdProvider()
    "tradplus" -> BannerAdWrapper()
    "applovin" -> AppLovinAd2()
    else -> null
}

package unnamed

/*
 * AppRegistry's preload and init (AdLoadRunnable and AdConfig2 reach them under the names
 * AdPreloader, AdLoad and AdListenerRegistry), kept beside AppRegistry so that the placement config
 * and the network providers they need stay out of AdManager's way.
 */

/** Reads the mp config of the ad placements once. */
fun AppRegistry.ensureInit() {
    AdConfigManager.getInstance(context).loadConfig()
}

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
    else -> null
}

package unnamed

/** Hears when the splash ad is over: closed, failed or never shown (AdManager.showSplashAd). */
interface SplashAdListener {
    fun onAdFinished()

    /** The splash ad was shown (AdEventRelay's kind 2 tells it). */
    fun onShow() {}
}

package unnamed

/** Hears when the splash ad is over: closed, failed or never shown (AdManager.showSplashAd). */
interface SplashAdListener {
    fun onAdFinished()
}

package unnamed

/** Hears an interstitial shown through AdManager.showInterstitialAd: shown, then closed. */
interface DatabaseWrapper {
    fun onShow()
    fun onClose()
}

package unnamed

/**
 * The language page's interstitial (AdEventRelay's and MultiTypeHolder's kind 16 as its own
 * class): once the ad closes, or when none was shown, the chosen language is applied.
 */
class LanguageAdCloseListener(private val apply: () -> Any?) : DatabaseWrapper {
    override fun onShow() {}

    override fun onClose() {
        apply()
    }
}

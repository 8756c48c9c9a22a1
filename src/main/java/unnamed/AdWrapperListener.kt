package unnamed

/** Hears the show of the ad an AdWrapper holds (AdManager installs one before each show). */
interface AdWrapperListener {
    fun onAdShown()
    fun onAdShowFailed(name: String?, placementType: String?)
    fun onAdClosed()
    fun onAdRewarded() {}

    /** The rewarded video played to its end. */
    fun onCompleted() {}
}

package unnamed

/** The Shorts tab's swipe interstitial (EpisodeViewPageSelector): the feed video pauses under the ad and goes on after it. */
class ShortsPageListener(private val fragment: ShortVideoFragment) : DatabaseWrapper {
    override fun onShow() {
        fragment.player?.pause()
    }

    override fun onClose() {
        fragment.player?.autoResume()
    }
}

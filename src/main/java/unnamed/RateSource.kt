package unnamed

/** What asked for the rate-us dialog: 0..7 name the triggers the dialog's "rate_show" event reports; -1 none. */
class RateSource {
    /** Set once this source's rate dialog has been shown (RateUsShower shows it once a source). */
    @JvmField
    var showRate = false

    companion object {
        @JvmField
        var source = -1

        /** The drama the last rate check looked at. */
        @JvmField
        var dramaInfo: DramaInfo? = null

        /** The drama's title as the rate dialog's text quotes it. */
        @JvmStatic
        fun formatContent(state: RateSource, title: String): String = title
    }
}

package unnamed

/** What asked for the rate-us dialog: 0..7 name the triggers the dialog's "rate_show" event reports; -1 none. */
class RateSource {
    companion object {
        @JvmField
        var source = -1

        /** The drama the last rate check looked at. */
        @JvmField
        var dramaInfo: DramaInfo? = null
    }
}

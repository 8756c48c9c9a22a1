package unnamed

/**
 * The reader's own settings (text size, page theme, the ad-free time), kept in the app's
 * preferences; taken out of ReaderUtils, which merged them with image-loader and byte-string
 * internals.
 */
object ReaderSettings {
    @JvmStatic
    val readTextSize: Int
        get() = PrefsUtils.getInt("read_txt_size", 18)

    @JvmStatic
    val readTextSizePx: Int
        get() = readTextSize + 4

    // true while the stored ad-free end time (in seconds) has not been reached yet
    @JvmStatic
    val isFreeAdsExpired: Boolean
        get() {
            val expireTime: Long = PrefsUtils.getLong(0L, "SP_EXPIRE_FREE_ADS_TIME")
            // With nothing stored, the default 0 makes this false.
            return System.currentTimeMillis() / 1000 < expireTime
        }

    @JvmStatic
    fun getReadBookStyle(): ReadTheme {
        // Stored codes: 0 night, 1 white, 2 green, 3 yellow. Any other code falls back to
        // white.
        val typeStyle = PrefsUtils.getInt(
            "read_book_style_type",
            1
        )
        return when (typeStyle) {
            0 -> ReadTheme.night_mode
            2 -> ReadTheme.green_mode
            3 -> ReadTheme.yellow_mode
            else -> ReadTheme.white_mode
        }
    }

    @JvmStatic
    fun setReadBookStyle(readTheme: ReadTheme) {
        // This must mirror the codes read in getReadBookStyle. It matches on the enum name,
        // and any other theme leaves the stored value as it was.
        when (readTheme.name) {
            "green_mode" -> PrefsUtils.saveInt("read_book_style_type", 2)
            "night_mode" -> PrefsUtils.saveInt("read_book_style_type", 0)
            "white_mode" -> PrefsUtils.saveInt("read_book_style_type", 1)
            "yellow_mode" -> PrefsUtils.saveInt("read_book_style_type", 3)
        }
    }
}

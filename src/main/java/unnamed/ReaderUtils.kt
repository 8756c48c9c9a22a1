package unnamed

import java.util.Locale

/**
 * The type value only changes what test does. The reader's settings (text size, page theme, the
 * ad-free time) are read on getInstance(). Its image-loader registrars and byte-string and path
 * helpers (Glide, Okio) stand in ReaderUtilsLibraryParts.
 */
class ReaderUtils(@JvmField val type: Int) :
    MapperFunction {

    override fun test(o: Any?): Boolean {
        return when (this.type) {
            // Type 11 throws whatever o is; every other type accepts everything.
            11 -> throw NullPointerException()
            else -> true
        }
    }

    fun getLanguage(): String? {
        // Locale still reports the old codes iw, in and ji, so they are mapped to he, id and yi.
        // Chinese keeps its region, e.g. "zh-TW".
        val country = Locale.getDefault().language
        when (country) {
            "zh" -> {
                val t = Locale.getDefault().country
                return "$country-$t"
            }
            "iw" -> return "he"
            "in" -> return "id"
            "ji" -> return "yi"
        }
        return country
    }

    fun getReadTextSize(): Int = AppUtils4.getInt2("read_txt_size", 18)

    fun getReadTextSizePx(): Int = getReadTextSize() + 4

    // true while the stored ad-free end time (in seconds) has not been reached yet
    fun isFreeAdsExpired(): Boolean {
        val expireTime: Long = AppUtils4.getLong2(0L, "SP_EXPIRE_FREE_ADS_TIME") ?: 0L
        // With nothing stored, the default 0 makes this false.
        return System.currentTimeMillis() / 1000 < expireTime
    }

    fun getReadBookStyle(): ReadTheme {
        // Stored codes: 0 night, 1 white, 2 green, 3 yellow. Any other code falls back to
        // white.
        val typeStyle = AppUtils4.getInt2(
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

    companion object {
        @JvmField
        @Volatile
        var instance: ReaderUtils? = null

        @JvmStatic
        fun getInstance(): ReaderUtils {
            // Double-checked locking relies on instance being volatile, so the second check sees a
            // write made by another thread. Once set, the same type 0 instance is always returned.
            if (instance == null) {
                synchronized(ReaderUtils::class.java) {
                    if (instance == null) {
                        instance = ReaderUtils(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun setReadBookStyle(readTheme: ReadTheme) {
            // This must mirror the codes read in getReadBookStyle. It matches on the enum name,
            // and any other theme leaves the stored value as it was.
            when (readTheme.name) {
                "green_mode" -> AppUtils4.saveInt("read_book_style_type", 2)
                "night_mode" -> AppUtils4.saveInt("read_book_style_type", 0)
                "white_mode" -> AppUtils4.saveInt("read_book_style_type", 1)
                "yellow_mode" -> AppUtils4.saveInt("read_book_style_type", 3)
            }
        }
    }
}

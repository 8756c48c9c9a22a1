package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Values that count for the current day only (AppUtils5's daily helpers): each is stored with
 * today's date stamp in the package-named preferences and reads as the default on another day.
 */
object DailyPrefs {
    private fun stamp(): String = "____${SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())}____"

    @JvmStatic
    fun getDailyValue(key: String, defaultVal: String): String? {
        val rawValue = PrefsUtils.getPreferences().getString(key, defaultVal) ?: return defaultVal
        val currentDate = stamp()
        return if (rawValue.startsWith(currentDate)) rawValue.replace(currentDate, "") else defaultVal
    }

    @JvmStatic
    fun putDailyValue(key: String, value: String) {
        PrefsUtils.getPreferences().edit().putString(key, stamp() + value).apply()
    }

    /** Missing, stale and non-numeric values all read as 0. */
    @JvmStatic
    fun getDailyInt(key: String): Int = getDailyValue(key, "0")?.toIntOrNull() ?: 0

    /** The value comes before the key, as in AppUtils5. */
    @JvmStatic
    fun putDailyInt(value: Int, key: String) = putDailyValue(key, value.toString())
}

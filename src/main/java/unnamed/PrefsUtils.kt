package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences: the file named after the package, where the splash, the push code and
 * the permission prompts keep their flags.
 */
object PrefsUtils {
    @JvmStatic
    fun getPreferences(): SharedPreferences {
        val context = AppContextHolder.getContext()
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = getPreferences().getInt(key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = getPreferences().getBoolean(key, defaultValue)

    @JvmStatic
    fun getLong(defaultValue: Long, key: String): Long = getPreferences().getLong(key, defaultValue)

    @JvmStatic
    fun saveInt(key: String, value: Int) = getPreferences().edit().putInt(key, value).apply()

    @JvmStatic
    fun saveLong(key: String, value: Long) = getPreferences().edit().putLong(key, value).apply()

    /**
     * A value saved for today only (AppUtils5's daily helpers): stored behind a "____yyyyMMdd____"
     * stamp, so after local midnight it reads as defaultVal.
     */
    @JvmStatic
    fun getDailyValue(key: String, defaultVal: String): String? {
        val rawValue = getPreferences().getString(key, defaultVal) ?: return defaultVal
        val today = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.getDefault()).format(java.util.Date())
        val stamp = "____${today}____"
        return if (rawValue.startsWith(stamp)) rawValue.replace(stamp, "") else defaultVal
    }
}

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
}

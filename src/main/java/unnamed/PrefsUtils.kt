package unnamed

import android.content.SharedPreferences

/**
 * The name the reader and the splash call AppUtils4's preference helpers by (the file named after
 * the package).
 */
object PrefsUtils {
    @JvmStatic
    fun getPreferences(): SharedPreferences = AppUtils4.getPreferences()

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = AppUtils4.getInt2(key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = AppUtils4.getBoolean2(key, defaultValue)

    @JvmStatic
    fun getLong(defaultValue: Long, key: String): Long = AppUtils4.getLong2(defaultValue, key)!!

    @JvmStatic
    fun saveLong(key: String, value: Long) = AppUtils4.saveLong(key, value)
}

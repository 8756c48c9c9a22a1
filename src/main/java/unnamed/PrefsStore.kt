package unnamed

import android.content.Context

/** The app's own preferences file (named after the package). */
object PrefsStore {
    @JvmStatic
    fun getStringPreference(key: String, default: String?): String? =
        AppContextHolder.getContext().let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getString(key, default) }
}

package unnamed

/** The app's own preferences file (named after the package). */
object PrefsStore {
    @JvmStatic
    fun getStringPreference(key: String, default: String?): String? =
        AppUtils4.getString2(key, default)
}

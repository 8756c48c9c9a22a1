package unnamed

/**
 * The variants of the A/B-test keys (RemoteConfigKey): the first read stores the remote value, and
 * a fetch of the remote config stores the new one of the keys it refreshes; the others keep their
 * first variant.
 */
object AppLogger {
    /**
     * The app's preferences (AppUtils4.getPreferences), where EventTracker keeps its once-a-day
     * flags; AppContextHolder.init sets it.
     */
    @JvmField
    var store: CompositeHolder? = null

    private fun prefKey(key: RemoteConfigKey) = "remote_ab_" + key.key

    @JvmStatic
    fun getConfigValue(key: RemoteConfigKey): String? {
        val stored = AppUtils4.getString2(prefKey(key), "")
        if (!stored.isNullOrEmpty()) return stored
        refresh(key)
        return AppUtils4.getString2(prefKey(key), "")
    }

    /** Stores the fetched value of key. */
    @JvmStatic
    fun refresh(key: RemoteConfigKey) {
        AppUtils4.saveString(prefKey(key), RemoteConfigManager2.getStringValue(key.key))
    }

    @JvmStatic
    @JvmOverloads
    fun log(tag: String, message: String = "") = Logger.log(tag, message)

    /** A step of the reader's page layout, logged by its tag. */
    @JvmStatic
    fun trace(tag: String) = Logger.log(tag, "")

    /** Whether the device has a connected network (the book API reads its cache when not). */
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val manager = AppContextHolder.getContext()
            .getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}

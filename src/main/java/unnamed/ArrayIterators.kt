package unnamed

/**
 * Device facts HeadersInterceptor probes once and then sends with every request; the book API's
 * base URL, the one UserSessionManager saves at login.
 */
object ArrayIterators {
    @JvmStatic
    val baseUrl: String
        get() = PrefsStore.getStringPreference("SP_KEY_BASE_URL", null) ?: BackendHost.url("https://api.drama-host.example/")

    @JvmStatic var locale: String? = null
    @JvmStatic var hasVpn: Boolean? = null
    @JvmStatic var hasProxy: Boolean? = null
    @JvmStatic var developer: Boolean? = null
    @JvmStatic var emulator: Boolean? = null
    @JvmStatic var usb: Boolean? = null
    @JvmStatic var mcc: String? = null

    /** Where the reader keeps downloaded chapters: one folder per book under the app's cache. */
    @JvmStatic
    fun getCacheRoot(): String =
        AppContextHolder.getContext().cacheDir.absolutePath + java.io.File.separator + "book" + java.io.File.separator
}

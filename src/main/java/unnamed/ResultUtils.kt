package unnamed

/** The attribution id the requests carry in their "adid" header: the saved AppsFlyer id, "" before it is known. */
object ResultUtils {
    @JvmStatic
    fun adid(): String = PrefsStore.getStringPreference("last_save_afid", "") ?: ""
}

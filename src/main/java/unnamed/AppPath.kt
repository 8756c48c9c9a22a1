package unnamed

import android.net.Uri

/**
 * The deep link the app was last opened with (a push or widget link, an app link, a Facebook
 * deferred link or an AppsFlyer conversion) and the book jump MainViewModel last accepted. A link
 * that names a bookId leaves it in sDeepLinkBookId until the reader's main screen opens the book;
 * each link also waits in AppContext.deepLinkState until MainActivity follows it.
 */
object AppPath {
    @JvmStatic var path: String? = null
    @JvmStatic var type: DeepLinkType? = null
    @JvmStatic var sDeepLinkBookId: String = ""
    @JvmStatic var lastJump: JumpBean? = null

    /** Push and widget links. */
    @JvmStatic
    fun setDefaultPath(link: String, url: String) = setPath(link, DeepLinkType.normal_deeplink, url)

    @JvmStatic
    fun setPath(link: String, type: DeepLinkType, url: String) {
        Logger.log("DeepLinkManager", "$type path: $link")
        path = url
        this.type = type
        val uri = Uri.parse(url)
        uri.getQueryParameter("bookId")?.let { sDeepLinkBookId = it }
        val from = when (type) {
            DeepLinkType.fb -> 5
            DeepLinkType.af_conversion -> 7
            else -> if (uri.getQueryParameter("from") in setOf("onesignal", "local_stay")) 3 else 1
        }
        AppContext.deepLinkState.value = DeepLinkState(
            from, uri.getQueryParameter("bookId"), uri.getQueryParameter("chapterId"),
            uri.getQueryParameter("spread_id"), url
        )
    }
}

package unnamed

import android.net.Uri

/**
 * The deep link the app was last opened with (a push or widget link, an app link, a Facebook
 * deferred link or an AppsFlyer conversion) and the book jump MainViewModel last accepted. A link
 * that names a bookId leaves it in sDeepLinkBookId until the reader's main screen opens the book.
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
        Uri.parse(url).getQueryParameter("bookId")?.let { sDeepLinkBookId = it }
    }
}

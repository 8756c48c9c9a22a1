package unnamed

/**
 * A deep link waiting for MainActivity, which hands it to DeepLinkHandler2 (AppContext's
 * deepLinkState). from tells where it came from: 1 an app link, 3 a push or local notification,
 * 5 a Facebook app link, 7 an AppsFlyer conversion. bookId and contentId are the link's drama (or
 * book) and episode, postUrl the link itself.
 */
data class DeepLinkState(
    val from: Int,
    val bookId: String?,
    val contentId: String?,
    val spreadId: String?,
    val postUrl: String?,
)

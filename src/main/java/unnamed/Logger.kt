package unnamed

import android.util.Log

/**
 * The app's debug log, and the jump type that push reports name a deep link by; as a class, the
 * callback a locked chapter's unlock tells (PageUnlockListener).
 */
abstract class Logger {
    /** An unlocked chapter is now readable (PageView.markChapterDownloaded). */
    abstract fun onSuccess()

    companion object {
    /** The text of a downloaded chapter file. */
    @JvmStatic
    fun readText(file: java.io.File): String = file.readText()

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Logs an event that was reported to the analytics sinks. */
    @JvmStatic
    fun report(tag: String, event: String?) {
        Log.d(tag, "report: $event")
    }

    /**
     * The page a deep link's path opens, as the push events report it: the first of the app's link
     * pages that the path names, or "other".
     */
    @JvmStatic
    fun getJumpType(path: String?): String =
        listOf("Widget", "Detail", "Main", "Shorts", "Task").firstOrNull { path?.contains(it) == true } ?: "other"

    /**
     * The splash placement the splash ads are loaded under: the same remote switch that picks the
     * preload pid for loading (AdLoadRunnable's splash list) picks it here.
     */
    @JvmStatic
    fun getSplashPlacementId(context: android.content.Context?): String =
        if (AppLogger.getConfigValue(RemoteConfigKey.AB_Admob_preload_1118) == "Enable") "pid_splash_global_preload" else "pid_splash_global"

    /** A notification the app posted itself ([from] names it): the push_show event and the show report. */
    @JvmStatic
    fun reportNotifyShow(url: String, message: String, from: String) {
        EventTracker.getInstance().logEventWithParams(
            "push_show",
            hashMapOf("jumpType" to getJumpType(url), "message" to message, "messageId" to "-1", "from" to from)
        )
        EventReporter.reportPush(NotifyEventType.show, "0", message, url, "-1")
    }
    }
}

package unnamed

import androidx.core.content.pm.PackageInfoCompat
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** The app's version and the language and region its requests name. */
object AppConfig {
    @JvmStatic
    val versionCode: Int
        get() = AppContextHolder.getContext().let { PackageInfoCompat.getLongVersionCode(it.packageManager.getPackageInfo(it.packageName, 0)).toInt() }

    @JvmStatic
    fun getLanguageCode(): String = Locale.getDefault().language

    @JvmStatic
    fun region(): String = Locale.getDefault().country

    /** [dp] in pixels for the app's display density. */
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * AppContextHolder.getContext().resources.displayMetrics.density

    /**
     * Remote config preload_next_chapter_enable: missing counts as enabled, a malformed value as
     * disabled.
     */
    @JvmStatic
    fun isPreloadEnabled(): Boolean = try {
        val config = RemoteConfigManager2.getStringValue("preload_next_chapter_enable")
        org.json.JSONObject(if (config.isEmpty()) "{\"enable\":1}" else config).optInt("enable") == 1
    } catch (e: Exception) {
        false
    }

    /** Resumes [continuation] with [value] unless it was already resumed or cancelled. */
    @JvmStatic
    fun <T> resumeSafely(continuation: CancellableContinuation<T>, value: T) = continuation.resumeSafely(value)
}

/** Resumes with [value] unless this continuation was resumed or cancelled before. */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (isActive) resume(value)
}

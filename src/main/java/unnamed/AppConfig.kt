package unnamed

import androidx.core.content.pm.PackageInfoCompat
import java.util.Locale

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
}

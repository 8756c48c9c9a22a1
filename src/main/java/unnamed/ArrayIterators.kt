package unnamed

import android.app.Activity
import android.content.res.Configuration
import java.util.Locale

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

    /** Saves the chosen locale (locale_language, locale_country) and applies it (applyLocale). */
    @JvmStatic
    fun setLocale(activity: Activity, locale: Locale) {
        AppUtils5.getPreferences().edit()
            .putString("locale_language", locale.language)
            .putString("locale_country", locale.country)
            .apply()
        activity.applyLocale(locale)
    }
}

/** The locale this activity's resources show. */
fun Activity.currentLocale(): Locale? = resources.configuration.locales[0]

/** Applies [locale] to the app's and this activity's resources and as the default; saves nothing. */
fun Activity.applyLocale(locale: Locale) {
    Locale.setDefault(locale)
    for (resources in listOf(applicationContext.resources, this.resources)) {
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}

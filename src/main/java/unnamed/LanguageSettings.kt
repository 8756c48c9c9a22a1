package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import com.teltavik.estory.free.reader.dreame.gp.us.R
import java.util.Locale

/**
 * The app's language choice, kept as locale_language/locale_country in the package-named
 * preferences (AppUtils2.getLanguageIndex and ArrayIterators.setLocale in the merged sources).
 */
object LanguageSettings {

    fun getLanguageIndex(context: Context): Int {
        val prefs = PrefsUtils.getPreferences()
        // The first call stores the device locale's language, so later reads return that stored
        // value.
        if (TextUtils.isEmpty(prefs.getString("locale_language", ""))) {
            prefs.edit().putString("locale_language", context.resources.configuration.locales[0].language).apply()
        }
        val languageValue = prefs.getString(
            "locale_language",
            context.resources.getStringArray(R.array.language_name)[0]
        )
        val languageList = context.resources.getStringArray(R.array.languages_key).toList()
        // A value not in languages_key gives -1, which is clamped to index 0.
        return Math.max(languageList.indexOf(languageValue), 0)
    }

    /** Saves the chosen locale and applies it (applyLocale). */
    fun setLocale(activity: Activity, locale: Locale) {
        PrefsUtils.getPreferences().edit()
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

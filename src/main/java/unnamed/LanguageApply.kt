package unnamed

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import java.util.Locale

/**
 * Applies the language picked on the language page, then runs the page's restart (TaskThunk's
 * kind 5 as its own class; ClickActionListener runs it once the ad has closed).
 */
class LanguageApply(
    private val contentFragment: ContentFragment,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        val language = contentFragment.items[contentFragment.tabIndex].language
        val country = contentFragment.items[contentFragment.tabIndex].country
        // With both language and country empty, the locale preferences are cleared and no
        // locale is applied.
        if (TextUtils.isEmpty(language) && TextUtils.isEmpty(country)) {
            PrefsUtils.getPreferences().edit()
                .putString("locale_language", "")
                .putString("locale_country", "")
                .apply()
        } else {
            LanguageSettings.setLocale(activity, Locale(language, country))
        }
        // Runs in either branch; skipped when pagerAdapter is null.
        contentFragment.pagerAdapter?.invoke()
    }
}

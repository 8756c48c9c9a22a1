/*
 * Returns the stored OS language from the default preferences file, or "en" if it is absent.
 */
package unnamed

class LanguagePrefs(private val preferences: AppHelper) : LanguageProvider {

    override fun getLanguage(): String {
        return PrefsStorage.getString(
            PrefsStorage.defaultName,
            "PREFS_OS_LANGUAGE",
            "en"
        )
    }

}

package unnamed

import android.os.LocaleList
import java.util.Locale

object LocaleListUtils {
    /** The first (preferred) locale of [locales], null when the list is empty. */
    fun firstLocale(locales: LocaleList): Locale? = locales.get(0)
}

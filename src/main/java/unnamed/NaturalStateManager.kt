package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The install's natural-day state: a new user is one who installed the app on the current calendar day. */
object NaturalStateManager {
    @JvmStatic
    fun isNewUser(): Boolean {
        val context = AppContextHolder.getContext()
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return day.format(Date(installed)) == day.format(Date())
    }
}

package unnamed

import android.content.Context

/** The one holder of the application context that the system's locale is read from (ActivityLifecycleHandler makes it). */
class LocaleManager(val kind: Int) {
    lateinit var context: Context

    companion object {
        @Volatile
        var instance: LocaleManager? = null
    }
}

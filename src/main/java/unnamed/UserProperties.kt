package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/** Analytics user properties (the onboarding drama preference): Firebase Analytics' setUserProperty. */
object UserProperties {
    @JvmStatic
    fun setProperty(name: String, value: String) {
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).setUserProperty(name, value)
    }
}

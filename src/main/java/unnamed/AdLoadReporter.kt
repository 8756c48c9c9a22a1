package unnamed

import android.content.Context
import android.text.TextUtils

/**
 * The reports a provider sends of its ad requests, loads and shows (BaseAdLoader2.sdk, when one is
 * attached): AdReporter's branch for them. The event "<event>_<type>_<sdk>" carries the placement
 * name and goes to Firebase (EventTracker) when the ad config's mp_report_firebase is "true".
 */
class AdLoadReporter {
    fun reportRequest(context: Context?, adName: String?, adSdk: String?, adType: String?) =
        report(context, "request", adName, adSdk, adType)

    fun reportLoaded(context: Context?, adName: String?, adSdk: String?, adType: String?) =
        report(context, "loaded", adName, adSdk, adType)

    fun reportShow(context: Context?, adName: String?, adSdk: String?, adType: String?) =
        report(context, "show", adName, adSdk, adType)

    private fun report(context: Context?, event: String, adName: String?, adSdk: String?, adType: String?) {
        if (context == null || TextUtils.isEmpty(adName) || TextUtils.isEmpty(adSdk) || TextUtils.isEmpty(adType)) {
            Logger2.error("context or pidname or sdk or type all must not be empty or null")
            return
        }
        val eventId = "${event}_${adType}_$adSdk"
        Logger2.debug("simple", "ReportImpl eventId : $eventId , value : $adName")
        if (AdConfigManager.getInstance(context).getConfigValue("mp_report_firebase") == "true") {
            EventTracker.getInstance().logEventWithValue(eventId, adName)
        }
    }
}

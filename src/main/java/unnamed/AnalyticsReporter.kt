package unnamed

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

/**
 * Sends one ad event to one analytics destination (AdReporter's switches pick which): the event
 * name, the reported value (sent as "value" when set) and the extra parameters. Firebase, AppsFlyer
 * and ByteDance's AppLog are the app's SDKs; Umeng, Flurry, TA and Adjust are not in the app, so
 * their events are only logged.
 */
object AnalyticsReporter {
    private fun params(value: String?, params: Map<String?, Any?>?): Map<String, Any?> {
        val all = LinkedHashMap<String, Any?>()
        params?.forEach { (k, v) -> if (k != null) all[k] = v }
        if (value != null) all["value"] = value
        return all
    }

    @JvmStatic
    fun reportFirebase(context: Context?, eventId: String?, value: String?, params: Map<String?, Any?>?) {
        if (context == null || eventId.isNullOrEmpty()) return
        val bundle = Bundle()
        params(value, params).forEach { (k, v) ->
            when (v) {
                is Double -> bundle.putDouble(k, v)
                is Number -> bundle.putLong(k, v.toLong())
                else -> bundle.putString(k, v?.toString())
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventId, bundle)
    }

    @JvmStatic
    fun reportAppsFlyer(context: Context?, eventId: String?, value: String?, params: Map<String?, Any?>?, withValue: Boolean) {
        if (context == null || eventId.isNullOrEmpty()) return
        try {
            AppsFlyerLib.getInstance().logEvent(context, eventId, if (withValue) params(value, params) else params(null, params))
        } catch (e: NoClassDefFoundError) {
            // AppsFlyer's event path reaches its licence-check module (com.appsflyer.lvl), which the app does not ship.
            Logger2.error("appsflyer $eventId not sent : $e")
        }
    }

    @JvmStatic
    fun reportBytePlus(context: Context?, eventId: String?, value: String?, params: Map<String?, Any?>?) {
        if (eventId.isNullOrEmpty()) return
        AppLog.onEventV3(eventId, JSONObject(params(value, params)))
    }

    @JvmStatic
    fun reportUmeng(context: Context?, eventId: String?, value: String?, params: Map<String?, Any?>?) =
        Logger2.debug("simple", "umeng $eventId ${params(value, params)}")

    @JvmStatic
    fun reportFlurry(context: Context?, eventId: String?, value: String?, params: Map<String?, Any?>?) =
        Logger2.debug("simple", "flurry $eventId ${params(value, params)}")

    @JvmStatic
    fun reportTa(context: Context?, eventId: String?, value: String?, params: Map<String?, Any?>?, withValue: Boolean) =
        Logger2.debug("simple", "ta $eventId ${params(if (withValue) value else null, params)}")

    @JvmStatic
    fun reportAdjust(context: Context?, eventId: String?, params: Map<String?, Any?>?) =
        Logger2.debug("simple", "adjust $eventId ${params(null, params)}")

    /** An event with its parameters to the app's own event log (Firebase). */
    @JvmStatic
    fun reportEvent(context: Context?, eventId: String?, params: Map<String?, Any?>?) =
        reportFirebase(context, eventId, null, params)
}

package unnamed

import com.bytedance.applog.AppLog
import org.json.JSONObject

/** Event parameters sent to AppLog, and string values kept in the app's preferences. */
object AppState {
    /** Sends an event with its parameters to AppLog. */
    @JvmStatic
    fun recordEvent(event: String, params: Map<*, *>) {
        val json = JSONObject()
        for ((key, value) in params) {
            json.put(key.toString(), value)
        }
        AppLog.onEventV3(event, json)
    }

    @JvmStatic
    fun saveString(key: String, value: String) {
        AppUtils4.saveString(key, value)
    }
}

package unnamed

import android.text.TextUtils
import org.json.JSONObject

/**
 * The effective viewing time in milliseconds (remote config effective_viewing_time_config, the
 * value ProviderFactory's kind 2 gives): 30 seconds when not configured or unreadable, and 0 for
 * valid JSON without "watched_time".
 */
fun effectiveViewingTime(): Long = try {
    val config = RemoteConfigManager2.getStringValue("effective_viewing_time_config")
    val json = if (TextUtils.isEmpty(config)) "{\"watched_time\":30000}" else config
    JSONObject(json).optLong("watched_time")
} catch (e: Exception) {
    e.printStackTrace()
    30000L
}

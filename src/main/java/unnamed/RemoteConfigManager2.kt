/*
 * Wraps Firebase Remote Config. initRemoteConfig stores the shared instance with empty defaults
 * and starts a fetch-and-activate, and RemoteConfigFetchListener handles the completion. The
 * getters turn stored strings into booleans, longs or a list of placement ids. Every typed getter
 * reads through getStringValue, which also reports A/B segment tags found in JSON values, so
 * reading a key can log and save an event. A failed read returns an empty string, false, 0 or an
 * empty list instead of throwing, including when the holder's instance cannot be read.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.model.CoinRuleBean
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

object RemoteConfigManager2 {
    var configReady: Boolean = false
    var coinRuleDetail: CoinRuleBean.Detail? = null
    var refreshInProgress: Boolean = false

    /**
     * 初始化Remote Config
     */
    fun initRemoteConfig(activity: DramaApplication) {
        val applicationContext = activity.applicationContext
        RemoteConfigHolder.remoteConfig = FirebaseRemoteConfig.getInstance()
        RemoteConfigHolder.remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().build()
        )
        RemoteConfigHolder.remoteConfig.setDefaultsAsync(HashMap<String, Any>())
        val valueOf = RemoteConfigHolder.remoteConfig.toString()
        val sdkFlag = DramaApplication.sdkFlag
        fetchRemoteConfig()
    }
    fun isNewUserAdEnabled(): Boolean {
        try {
            val stringValue = getStringValue("newuser_ad_enable")
            Log.d(
                "RemoteConfigManager",
                "isEnableNewUserAd:$stringValue"
            )
            // A missing or empty value counts as enabled. Otherwise only the exact text "true"
            // enables, so "TRUE" or "1" give false.
            return TextUtils.isEmpty(stringValue) || stringValue == "true"
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
    }
    fun getBackScenePids(): List<String?> {
        val variant: String? = AppLogger.getConfigValue(RemoteConfigKey.AB_Admob_preload_1118)
        // The "Enable" arm of this experiment turns the back-scene list off entirely.
        if (variant == "Enable") {
            return emptyList()
        }
        try {
            val stringValue = getStringValue("play_back_scene_int_config")
            // With no remote value the default JSON is used, so the result becomes
            // ["pid_int_detail_back"].
            val defaultJson = if (TextUtils.isEmpty(stringValue)) "{\"pid_list\":[\"pid_int_detail_back\"]}" else stringValue
            val jsonArray = JSONObject(defaultJson).optJSONArray("pid_list") ?: return emptyList()
            if (jsonArray.length() == 0) {
                return emptyList()
            } else {
                // An entry that fails to read becomes an empty string and is not dropped, so the
                // list length matches the JSON array.
                val result = Array(jsonArray.length()) { index ->
                    try {
                        jsonArray.getString(index)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ""
                    }
                }
                return result.asList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }
    fun getStringValue(key: String): String {
        val stringValue = try {
            val valString = RemoteConfigHolder.remoteConfig.getValue(key).asString()
            valString ?: ""
        } catch (e: Exception) {
            ""
        }

        try {
            // The substring check filters before JSON parsing. For example, {"__ab_report_v":"B"}
            // under key k logs event "k__ab_seg" with seg_name B and saves B under that name.
            // Parse errors are swallowed, so the raw value is still returned.
            if (!TextUtils.isEmpty(stringValue) && stringValue.contains("__ab_report_v")) {
                val optString = JSONObject(stringValue).optString("__ab_report_v", "")
                if (!TextUtils.isEmpty(optString)) {
                    val eventName = "${key}__ab_seg"
                    val params = HashMap<String, Any>()
                    params["seg_name"] = optString
                    EventTracker.getInstance().logEventWithParams(eventName, params)
                    AppState.saveString(eventName, optString)
                    EventReporter.reportCounter
                    EventReporter.reportAb(key, optString!!)
                }
            }
        } catch (e: Exception) {
        }

        Log.d("RemoteConfigManager", "get [$key] value: $stringValue")
        return stringValue

    }

    fun getBooleanValue(param: String, defaultValue: Boolean): Boolean {
        val str = getStringValue(param)
        var z = defaultValue
        try {
            if (!TextUtils.isEmpty(str)) {
                // parseBoolean is true only for "true" in any case. Any other non-empty text gives
                // false, not the default.
                z = java.lang.Boolean.parseBoolean(str)
            }
        } catch (e: Exception) {
        }
        Logger.log(
            "RemoteConfigManager",
            "get [$param] value: $z"
        )
        return z
    }

    fun getLongValue(param: String): Long {
        val stringValue = getStringValue(param)
        var longValue = 0L
        try {
            if (!TextUtils.isEmpty(stringValue)) {
                // A non-numeric value throws here and is swallowed, which leaves 0.
                longValue = stringValue.toLong()
            }
        } catch (e: Exception) {
        }
        Logger.log(
            "RemoteConfigManager",
            "get [$param] value: $longValue"
        )
        return longValue
    }

    /**
     * 启动时拉取RemoteConfig
     */
    private fun fetchRemoteConfig() {
        val currentTimeMillis = System.currentTimeMillis()
        try {
            // Both getLongValue calls go through getStringValue, so this log line alone can
            // trigger A/B reporting for those two keys.
            Log.d(
                "RemoteConfigManager",
                "do we need refresh:" + (currentTimeMillis - getLongValue("last_refresh_duration_ms")) + ", interval:" + getLongValue("container_refresh_duration_ms")
            )
            // The start time goes to the listener so it can measure against the moment the fetch
            // began.
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(RemoteConfigFetchListener(currentTimeMillis))
        } catch (e: Exception) {
            Log.e("RemoteConfigManager", "onFetchException: $e")
        }
    }
}

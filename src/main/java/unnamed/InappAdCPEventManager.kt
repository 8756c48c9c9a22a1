/*
 * Keeps one process-wide manager that sends an event to the analytics channels named in a list,
 * and turns a remote JSON object into a CpeConfig. init must run first: it creates the manager
 * once under a class lock and stores the context and helper that reportToChannels passes on or
 * checks. List-valued config keys hold JSON array text, which parseStringList turns into non-empty
 * strings.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

import com.appsflyer.AppsFlyerLib

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

class InappAdCPEventManager {
	@JvmField
	var context: Context? = null
	@JvmField
	var listener: AppHelper? = null
	@JvmField
	var pendingList: ArrayList<String>? = null
	@JvmField
	var cacheKey: String? = null

	/**
	 * A null or empty list reports nothing. Names match exactly, so an unknown name is ignored and
	 * a duplicate never reports twice; the report order is fixed here, not by the list.
	 */
	fun reportToChannels(list: ArrayList<String>?, eventName: String, adjustToken: String?) {
		if (list == null || list.isEmpty()) {
			return
		}
		val adExtraData: HashMap<String, Any?>? = null
		if (list.contains("umeng")) {
			AnalyticsReporter.reportUmeng(context, eventName, adExtraData, null)
		}
		if (list.contains("firebase")) {
			AnalyticsReporter.reportFirebase(context, eventName, adExtraData, null)
		}
		Logger2.log("InappAdCPEventManager", "ready report appsflyer")
		// The AppsFlyer and adjust steps run only when init supplied a helper; exceptions in the
		// AppsFlyer block are swallowed so later channels still run.
		if (listener != null && list.contains("appsflyer")) {
			try {
				AppContextHolder.getContext()
				var param: HashMap<String, Any?>? = adExtraData
				if (param == null) {
					param = HashMap<String, Any?>()
				}
				AppsFlyerLib.getInstance()
			} catch (_: Exception) {
			}
		}
		if (list.contains("byteplus")) {
			AnalyticsReporter.reportBytePlus(context, eventName, adExtraData, null)
		}
		if (list.contains("flurry")) {
			AnalyticsReporter.reportFlurry(context, eventName, adExtraData, null)
		}
		if (list.contains("ta")) {
			AnalyticsReporter.reportTa(context, eventName, adExtraData, null, true)
		}
		Logger2.log("InappAdCPEventManager", "ready report adjust")
		if (list.contains("adjust") && listener != null) {
			Logger2.log("InappAdCPEventManager", "ready report adjust token: $adjustToken")
		}
		if (list.contains("facebook")) {
			AnalyticsReporter.reportFacebook(context, eventName)
		}
	}

	companion object {
		@JvmField
		val sdkNames: List<String> = listOf<String>(
			"umeng", "firebase", "appsflyer", "byteplus", "flurry", "ta", "adjust", "facebook"
		)
		@JvmField
		val adTypes: List<String> =
			listOf<String>("banner", "interstitial", "reward", "native", "splash")
		@JvmField
		var instance: InappAdCPEventManager? = null

		@JvmStatic
		fun init(context: Context, helper: AppHelper) {
			synchronized(InappAdCPEventManager::class.java) {
				// Later calls keep the first manager, so a context or helper passed after that is
				// ignored.
				if (instance == null) {
					val manager = InappAdCPEventManager()
					manager.context = context
					manager.listener = helper
					instance = manager
				}
			}
		}

		@JvmField
		val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

		/**
		 * A name "x" gives "pref_cpe_inapp_x"; a null name gives "pref_cpe_inapp_null" through
		 * string templating.
		 */
		@JvmStatic
		fun buildPrefKey(name: String?) =
			"pref_cpe_inapp_$name"

		/**
		 * Absent keys leave the CpeConfig defaults, and a null json gives null. A key of the wrong
		 * type throws, and the catch returns the config filled up to that key rather than null;
		 * for example, a bad "cpm" keeps enable and imp but skips every later key.
		 */
		@JvmStatic
		fun parseConfig(json: JSONObject?): CpeConfig? {
			if (json == null) {
				return null
			}
			var config: CpeConfig? = null
			try {
				config = CpeConfig()
				if (json.has("enable")) {
					config.enable = json.getBoolean("enable")
				}
				if (json.has("imp")) {
					config.imp = json.getInt("imp")
				}
				if (json.has("cpm")) {
					config.cpm = json.getDouble("cpm")
				}
				if (json.has("min_cpm")) {
					config.minCpm = json.getDouble("min_cpm")
				}
				if (json.has("name")) {
					config.name = json.getString("name")
				}
				if (json.has("time_range")) {
					config.timeRange = json.getInt("time_range")
				}
				if (json.has("event_name")) {
					config.eventName = json.getString("event_name")
				}
				if (json.has("adjust_token")) {
					config.adjustToken = json.getString("adjust_token")
				}
				if (json.has("daily_repeat")) {
					config.dailyRepeat = json.getBoolean("daily_repeat")
				}
				// report and ad_type are read as strings and parsed as JSON arrays by
				// parseStringList.
				if (json.has("report")) {
					config.report = parseStringList(json.getString("report"))
				}
				if (json.has("ad_type")) {
					config.adType = parseStringList(json.getString("ad_type"))
				}
				return config
			} catch (_: Exception) {
				return config
			}
		}

		/**
		 * Empty entries are dropped, so ["a","","b"] gives [a, b]. An empty array or text that
		 * fails to parse gives null, while an array of only empty strings gives an empty list.
		 */
		@JvmStatic
		fun parseStringList(str: String?): ArrayList<String>? {
			var result: ArrayList<String>? = null
			try {
				val jsonArray = JSONArray(str)
				if (jsonArray.length() > 0) {
					result = ArrayList<String>(jsonArray.length())
					for (i in 0..<jsonArray.length()) {
						val value = jsonArray.getString(i)
						if (!TextUtils.isEmpty(value)) {
							result.add(value)
						}
					}
					return result
				}
			} catch (_: Exception) {
			}
			return result
		}
	}
}

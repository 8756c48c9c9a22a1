/*
 * Sends ad events and ad revenue to several analytics back ends through AnalyticsReporter, and
 * each back end can be switched off by a config key read through readPref and isPlatformEnabled.
 * reportAdEvent builds one parameter map from a CurrentAdData for the given event. When the event
 * is "w_ad_imp", it also records the ad, reports impression revenue, and keeps two running eCPM
 * totals in the shared preferences from ResultUtils.prefsHolder. One total fires a configured
 * revenue event once it passes a threshold, and the other is a per-day total that fires tiered
 * AdLTV events as it crosses configured values.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.zenvovia.happy.look.DramaApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

object AdReporter2 {
    /**
     * Only checked for null here: when non-null, every "w_ad_imp" call also builds the reformatted
     * revenue copy of the ad at the end of reportAdEvent.
     */
    @JvmField
    var adConfig: AppHelper? = null
    /**
     * Formats the local date into the per-day preference key, so the daily eCPM total starts again
     * from zero whenever the device date changes.
     */
    @JvmField
    val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Keyed by adUnitId, so a later impression of the same unit replaces the earlier entry; an
     * impression with a null ad or null id is stored under the null key.
     */
    @JvmField
    val adImpressions = HashMap<String?, CurrentAdData?>()

    /**
     * Reports the event with ad fields to Firebase, BytePlus and TA, then handles the
     * impression-only revenue logic; a null context skips the first part, but the impression part
     * still runs.
     */
    @JvmStatic
    fun reportAdEvent(context: Context?, ad: CurrentAdData?, event: String?) {
        if (context != null) {
            // 事件和参数上报逻辑
            val eventParams: MutableMap<String?, Any?> =
                HashMap<String?, Any?>()
            // Each ad field is added only when non-null, so an event for a null ad goes out with
            // an empty parameter map.
            if (ad != null && ad.adUnitName != null) {
                eventParams.put("item_id", ad.adUnitName)
            }
            if (ad != null && ad.adUnitId != null) {
                eventParams.put("pid", ad.adUnitId)
            }
            // Remaps the ad type code before sending, for example "1" becomes "0", "4" becomes
            // "2", "7" becomes "5", and any unlisted code such as "5" becomes "4".
            if (ad != null && ad.type != null) {
                // 类型编码转换
                val adType: String?
                adType = when (ad.type) {
                    "1" -> "0"
                    "2" -> "1"
                    "3" -> "3"
                    "4" -> "2"
                    "7" -> "5"
                    "8" -> "6"
                    else -> "4"
                }
                eventParams.put("type", adType)
            }
            if (ad != null && ad.sdkName != null) {
                eventParams.put("sdk_name", ad.sdkName)
            }
            if (ad != null && ad.mSdkName != null) {
                eventParams.put("m_sdk_name", ad.mSdkName)
            }
            if (ad != null && ad.mPid != null) {
                eventParams.put("m_pid", ad.mPid)
            }
            if (ad != null && ad.mEcpm != null) {
                eventParams.put("m_ecpm", ad.mEcpm)
            }
            if (ad != null && ad.adPlacement != null) {
                eventParams.put("ad_placement", ad.adPlacement)
            }
            // 多平台上报
            if (isPlatformEnabled(context, "report_platform_firebase")) {
                // Each platform is checked on its own, and a missing or unreadable switch counts
                // as enabled.
                AnalyticsReporter.reportFirebase(
                    context,
                    event,
                    null,
                    eventParams
                )
            }
            if (isPlatformEnabled(context, "report_platform_byteplus")) {
                AnalyticsReporter.reportBytePlus(
                    context,
                    event,
                    null,
                    eventParams
                )
            }
            if (isPlatformEnabled(context, "report_platform_ta")) {
                AnalyticsReporter.reportTa(
                    context,
                    event,
                    null,
                    eventParams,
                    true
                )
            }
        }
        // 广告印象上报
        if (TextUtils.equals(event, "w_ad_imp")) {
            // 记录广告数据
            adImpressions.put(
                ad?.adUnitId,
                ad
            )
            // Runs only for "w_ad_imp"; the ad was just stored in adImpressions above, and the
            // revenue steps below need both a non-null ad and a non-null mDoubleEcpm.
            val ecpm = ad?.mDoubleEcpm
            if (ad != null && ecpm != null) {
                // Reports value ecpm/1000 in USD to Firebase, for example an eCPM of 2.5 gives
                // 0.0025; reportRevenue sends nothing when context is null.
                reportRevenue(
                    context,
                    "Ad_Impression_Revenue",
                    ecpm
                )
                val cecpm = ecpm
                Log.d("TCUtil", "ready report reportADKeyEvent")
                // A zero, negative or NaN eCPM skips both running totals, but the Firebase
                // ad_impression event and the adConfig block below still run.
                if (cecpm > 0.0 && !java.lang.Double.isNaN(cecpm)) {
                    val sp = ResultUtils.prefsHolder
                    if (cecpm > 0.0 && !java.lang.Double.isNaN(cecpm)) {
                        // readPref returns an empty string on any failure, so a missing config
                        // falls back to the default JSON on the next line.
                        var cfresult = readPref(
                            context,
                            "grand_total_cpm_config"
                        )
                        // Default: a 168-hour window after first launch, a threshold of 10 and the
                        // event name Total_Ads_Revenue_001.
                        if (TextUtils.isEmpty(cfresult)) cfresult =
                            "{\"validity_period\":168,\"grand_cpm\":10,\"report_key\":\"Total_Ads_Revenue_001\"}"

                        Log.d("TCUtil", "grand config result: " + cfresult)

                        var gcb: GrandCpmBean? = null

                        // Any parse error leaves gcb null, which skips the cumulative threshold
                        // logic for this impression.
                        try {
                            val jo: JSONObject? = JSONObject(cfresult)
                            val vp = jo!!.optInt("validity_period")
                            val gc = jo.optDouble("grand_cpm")
                            val rk = jo.optString("report_key")
                            gcb = GrandCpmBean()
                            gcb.validityPeriod = vp
                            gcb.grandCpm = gc
                            gcb.reportKey = rk
                        } catch (_: Exception) {
                        }

                        if (gcb != null) {
                            val tePoint = gcb.grandCpm
                            // A threshold of zero or less turns the cumulative report off.
                            if (!(tePoint <= 0)) {
                                Log.d(
                                    "TCUtil",
                                    "grandTotalEcpm: $tePoint , " + ((sp.prefs as SharedPreferences).getLong(
                                        "first_launch",
                                        0
                                    ))
                                )

                                // The window is hours converted to milliseconds, for example 168
                                // hours is 604,800,000 ms; a missing first_launch reads as 0, so
                                // the elapsed time is huge and the window counts as passed.
                                if ((System.currentTimeMillis() - (sp.prefs as SharedPreferences).getLong(
                                        "first_launch",
                                        0
                                    )) >= (gcb.validityPeriod.toLong() * 3600 * 1000)
                                ) {
                                    // Past the window the cached total is left as it is and no
                                    // longer grows.
                                    Log.d("TCUtil", "beyond validity period")
                                } else {
                                    // The total is kept as a float in TaichiTroasCache, for
                                    // example cached 8.0 plus 3.0 gives 11.0, which reaches 10, so
                                    // it is reported (as 0.011) and reset to 0; a total below 10
                                    // is stored instead.
                                    val totalEcpm = (sp.prefs as SharedPreferences).getFloat("TaichiTroasCache", 0f) + cecpm
                                    if (totalEcpm >= tePoint) {
                                        reportRevenue(
                                            context,
                                            gcb.reportKey,
                                            totalEcpm
                                        )
                                        (sp.prefs as SharedPreferences).edit()!!.putFloat("TaichiTroasCache", 0f).apply()
                                    } else {
                                        (sp.prefs as SharedPreferences).edit()!!.putFloat("TaichiTroasCache", totalEcpm.toFloat())
                                            .apply()
                                    }
                                }
                            }
                        }
                    }


                    //================条件式t0分布统计上报
                    // 尝试获取ecpm值列表
                    var ecpms: MutableList<Double?>? = null

                    try {
                        // c_e_value holds "|"-separated numbers, for example "1|2|3" becomes [1.0,
                        // 2.0, 3.0]; a single bad entry throws, which drops the whole list and
                        // skips the tier events.
                        val ecpmString = readPref(context, "c_e_value")
                        if (!TextUtils.isEmpty(ecpmString)) {
                            val strArray = ecpmString.split("|")

                            val ecpmList: MutableList<Double?> = ArrayList<Double?>()

                            for (s in strArray) {
                                ecpmList.add(s.toDouble())
                            }

                            ecpms = ecpmList
                        }
                    } catch (ignored: Exception) {
                    }

                    // 如果已经提前获得了目标的ecpm值列表
                    if (ecpms != null) {
                        Log.d("TCUtil", "has get ecpms data: " + ecpms.toString())

                        val preUniversalKey = "KEY_CURRENT_ONE_DAY_AD_ALL_ECPM_"
                        // The day total is updated and saved before any tier is checked, so it
                        // grows even when no tier is crossed.
                        val currentPk = preUniversalKey + dayFormat.format(Date())
                        val lastDayTotalEcpm = (sp.prefs as SharedPreferences).getFloat(currentPk, 0f)
                        val currentDayTotalEcpm = (lastDayTotalEcpm + cecpm).toFloat()
                        (sp.prefs as SharedPreferences).edit()!!.putFloat(currentPk, currentDayTotalEcpm).apply()

                        Log.d(
                            "TCUtil",
                            ecpms.toString() + ", " + lastDayTotalEcpm + ", " + cecpm
                        )

                        // 遍历一遍数组
                        var i = 0
                        // A tier fires only when this impression moves the total from below it to
                        // at or above it, so it fires once per day. For example, with [1, 2, 3], a
                        // prior total of 1.5 and an eCPM of 2.0, the total becomes 3.5, which
                        // crosses 2 and 3 and fires Top40Percent and Top30Percent.
                        for (e in ecpms) {
                            // 如果刚好达成了特定数额，触发对应事件
                            if (lastDayTotalEcpm < e!! && currentDayTotalEcpm >= e) {
                                val eventName: String?

                                when (i) {
                                    // The event name comes from the position in the list, not the
                                    // value, and positions 4 and beyond all map to Top10Percent.
                                    0 -> {
                                        eventName = "AdLTV_OneDay_Top50Percent"
                                    }

                                    1 -> {
                                        eventName = "AdLTV_OneDay_Top40Percent"
                                    }

                                    2 -> {
                                        eventName = "AdLTV_OneDay_Top30Percent"
                                    }

                                    3 -> {
                                        eventName = "AdLTV_OneDay_Top20Percent"
                                    }

                                    else -> {
                                        eventName = "AdLTV_OneDay_Top10Percent"
                                    }
                                }

                                Log.d(
                                    "TCUtil",
                                    i.toString() + ", " + eventName + ", " + cecpm + ", " + ecpms
                                )

                                // With a null context the tier is still counted in the saved
                                // total, but no event is sent for it.
                                if (context != null) {
                                    val data =
                                        hashMapOf<String?, Any?>("currency" to "USD")
                                    // The value sent is the crossed tier divided by 1000, not the
                                    // current total, for example a tier of 2.0 gives 0.002.
                                    data.put("value", e / 1000)

                                    if (isPlatformEnabled(context, "report_platform_firebase")) {
                                        AnalyticsReporter.reportFirebase(
                                            context,
                                            eventName,
                                            null,
                                            data
                                        )
                                    }
                                    // AppsFlyer and Adjust receive only these tier events, not the
                                    // generic ad event above.
                                    if (isPlatformEnabled(
                                            context,
                                            "report_platform_appsflyer"
                                        )
                                    ) {
                                        AnalyticsReporter.reportAppsFlyer(
                                            context,
                                            eventName,
                                            null,
                                            data,
                                            true
                                        )
                                    }
                                    if (isPlatformEnabled(
                                            context,
                                            "report_platform_byteplus"
                                        )
                                    ) {
                                        AnalyticsReporter.reportBytePlus(
                                            context,
                                            eventName,
                                            null,
                                            data
                                        )
                                    }
                                    if (isPlatformEnabled(context, "report_platform_ta")) {
                                        AnalyticsReporter.reportTa(
                                            context,
                                            eventName,
                                            null,
                                            data,
                                            true
                                        )
                                    }
                                    // Adjust's call takes no second name argument, unlike the
                                    // other four platforms.
                                    if (isPlatformEnabled(context, "report_platform_adjust")) {
                                        AnalyticsReporter.reportAdjust(
                                            context,
                                            eventName,
                                            data
                                        )
                                    }
                                }
                            }

                            i++
                        }
                    }
                }

                // 广告展示Firebase上报
                if (isPlatformEnabled(context, "report_ad_imp_firebase")) {
                    // Any exception here, for example from ad.type being null, drops only this
                    // ad_impression event.
                    try {
                        val adSource =
                            ResultUtils.formatAdName(ad!!.mSdkName)
                        val params: MutableMap<String?, Any?> =
                            HashMap<String?, Any?>()
                        val adPlatform =
                            ResultUtils.formatAdName(ad.sdkName)
                        params.put("ad_platform", adPlatform)
                        params.put("ad_source", adSource)
                        // 广告格式映射
                        val adFormat: String = when (ad.type!!) {
                            "1" -> "banner"
                            "2" -> "interstitial"
                            "3" -> "native"
                            "4" -> "reward"
                            "7" -> "splash"
                            "8" -> "feedList"
                            else -> "unknown"
                        }
                        params.put("ad_format", adFormat)
                        // Kotlin string concatenation turns a null adUnitName into the text "null"
                        // in this value.
                        params.put("ad_unit_name", adPlatform + "_" + ad.adUnitName)
                        // Uses the same eCPM/1000 USD value as Ad_Impression_Revenue.
                        params.put("value", ecpm / 1000)
                        params.put("currency", "USD")
                        AnalyticsReporter.reportFirebase(
                            context,
                            "ad_impression",
                            null,
                            params
                        )
                    } catch (e: Exception) {
                        // TODO: handle exception
                    }
                }
            }
            // 广告收入上报
            if (adConfig != null) {
                // Copies the ad with formatted SDK names and keeps the other fields as they are;
                // the argument order follows the constructor.
                var adDataAppsFlyer: CurrentAdData? = null
                if (ad != null) {
                    val af_sdkName =
                        ResultUtils.formatAdName(ad.sdkName)
                    val af_mSdkName =
                        ResultUtils.formatAdName(ad.mSdkName)
                    val af_adPlacement = ad.adPlacement
                    adDataAppsFlyer = CurrentAdData(
                        ad.adUnitName,  // adUnitName
                        ad.adUnitId,  // adUnitId
                        ad.type,  // adUnitType
                        af_sdkName,  // sdk
                        af_mSdkName,  // m_sdkName
                        ad.mPid,  // m_pid
                        ad.mDoubleEcpm,  // m_ecpm_double
                        ad.mEcpm,  // m_ecpm
                        af_adPlacement
                    )
                    // 数据变换
                }
                if (adDataAppsFlyer != null) {
                    try {
                        Log.d("AdjustSdkHelperTAG", "reportAdRevenue: " + adDataAppsFlyer)
                        val params: MutableMap<String?, Any?> =
                            HashMap<String?, Any?>()
                        val adPlatform = adDataAppsFlyer.sdkName
                        // Null platform or source names are sent as empty strings.
                        params.put("ad_platform", (if (adPlatform != null) adPlatform else ""))
                        val adSource = adDataAppsFlyer.mSdkName
                        params.put("ad_source", (if (adSource != null) adSource else ""))
                        val revenueValue = adDataAppsFlyer.mDoubleEcpm
                        if (revenueValue != null) {
                            // Revenue is eCPM/1000 in USD, or 0 when the eCPM is missing.
                            params.put("af_revenue", revenueValue / 1000)
                        } else {
                            params.put("af_revenue", 0)
                        }
                        params.put("af_currency", "USD")

                        if (RemoteConfigManager2.getBooleanValue("af_report_custom", true)) {
                            AppsFlyerLib.getInstance()
                            DramaApplication.sdkFlag
                            AppContextHolder.getContext()
                        } else {
                            AppsFlyerLib.getInstance()
                            DramaApplication.sdkFlag
                            AppContextHolder.getContext()
                        }
                    } catch (e: Exception) {
                        // TODO: handle exception
                    }
                }
            }
        }
    }


    /**
     * Initializes the AdListenerRegistry for the context, then asks AdConfigManager for the key; a
     * null value or any exception gives an empty string, which callers treat as unset.
     */
    @JvmStatic
    fun readPref(context: Context?, key: String): String {
        try {
        val dr = AdListenerRegistry.getInstance(context)
            dr.ensureInit()
        return AdConfigManager.getInstance(dr.context as Context).getConfigValue(key) ?: ""
        } catch (ignored: Exception) {
        }
        return ""
    }


    /**
     * Returns true for an empty or unreadable value; otherwise String.toBoolean is used, so "TRUE"
     * is true and "false" or "yes" is false.
     */
    @JvmStatic
    fun isPlatformEnabled(context: Context?, key: String): Boolean {
        try {
            // 获取数据源平台配置字符串
            val countedPlatformStr: String? =
                readPref(context, key)
            // 解析为平台开关
            if (!TextUtils.isEmpty(countedPlatformStr)) {
                return countedPlatformStr!!.toBoolean()
            }
        } catch (_: Exception) {
        }
        return true
    }


    /**
     * Sends a USD value of eCPM/1000 under the given event name to Firebase only, for example an
     * eCPM of 5.0 gives 0.005.
     */
    @JvmStatic
    fun reportRevenue(context: Context?, key: String?, ecpm: Double?) {
        if (context != null) {
            val params: MutableMap<String?, Any?> =
                HashMap<String?, Any?>()
            params.put("currency", "USD")
            params.put("value", ecpm!! / 1000)
            if (isPlatformEnabled(context, "report_platform_firebase")) {
                AnalyticsReporter.reportFirebase(
                    context,
                    key,
                    null,
                    params
                )
            }
        }
    }
}

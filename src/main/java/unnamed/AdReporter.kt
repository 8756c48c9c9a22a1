/*
 * Reports ad lifecycle events (request, loaded, show, impression, click, error, dismiss) to up to
 * six analytics back ends, each switched by a boolean field on a shared, lazily created instance.
 * Each report method checks its inputs and builds an event id of the form prefix_type_sdk. It
 * passes that id to sendReport, which forwards it only to the back ends whose switch is on.
 * Impressions and clicks also send a larger parameter map to every back end when impclkEnabled is
 * set. The switches change through setConfig, which loadConfig feeds from AdConfigManager, and
 * reportRequest reloads them at most once per updateIntervalMillis. After reporting, most methods
 * walk the registered ad listeners and branch on each listener's kind.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import android.util.Log
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("unused")
class AdReporter {
    /**
     * Per-back-end switches read by sendReport. All start false, so no prefixed event goes out
     * until setConfig or loadConfig turns one on.
     */
    @JvmField
    var umengEnabled = false
    @JvmField
    var appsFlyerEnabled = false
    @JvmField
    var firebaseEnabled = false
    @JvmField
    var flurryEnabled = false
    @JvmField
    var byteplusEnabled = false
    @JvmField
    var taEnabled = false
    /**
     * Gates the extended mp_ad_imp and mp_ad_click payloads, which go to all six back ends
     * whatever the per-back-end switches say. initInstance sets it true.
     */
    @JvmField
    var impclkEnabled = false
    /**
     * When false, reportError writes only its debug log and sends nothing.
     */
    @JvmField
    var errorEnabled = false
    /**
     * Minimum gap in milliseconds between config reloads triggered by reportRequest. It stays 0
     * unless set, and initInstance sets it to 900000.
     */
    @JvmField
    var updateIntervalMillis: Long = 0

    companion object {
        /**
         * Shared instance, created by initInstance while holding the class lock. It is a public
         * var, so other code can replace it.
         */
        @JvmField
        var instance: AdReporter? = null

        /**
         * Returns false and logs when context is null or any of the three strings is null or
         * empty. TextUtils.isEmpty treats both cases alike.
         */
        @JvmStatic
        fun isValidParams(
            context: Context?,
            adName: String?,
            adSdk: String?,
            adType: String?
        ): Boolean {
            if (context == null || TextUtils.isEmpty(adName) || TextUtils.isEmpty(adSdk) || TextUtils.isEmpty(
                    adType
                )
            ) {
                Logger2.error("context or pidname or sdk or type all must not be empty or null")
                return false
            }
            return true
        }

        @JvmStatic
        fun initInstance() {
            // Uses the same class lock as getInstance. Java monitors are reentrant, so getInstance
            // can call this while it already holds the lock.
            synchronized(AdReporter::class.java) {
                if (instance == null) {
                    instance = AdReporter().apply {
                        impclkEnabled = true
                        // 900000 ms is 15 minutes between config reloads in reportRequest.
                        updateIntervalMillis = "900000".toLong()
                    }
                }
            }
        }

        /**
         * Joins the parts as prefix_type_sdk. For example, ("click", "sdk1", "banner") gives
         * "click_banner_sdk1". A null part becomes the text "null".
         */
        @JvmStatic
        fun buildEventId(eventId: String?, adSdk: String?, adType: String?): String {
            return "${eventId}_$adType" + "_" + adSdk
        }

        /**
         * Creates the instance on first use, then returns the current value of the shared field.
         */
        @JvmStatic
        fun getInstance(): AdReporter? {
            synchronized(AdReporter::class.java) {
                if (instance == null) {
                    initInstance()
                }
            }
            return instance
        }

        /**
         * Generates the active days
         *
         * @param context the application context
         *
         * @return active days, example: "0days"
         */
        @JvmStatic
        fun getActiveDays(context: Context?): String {
            // d2 stays -1 if anything in the try throws, and the check below turns that into 0
            // days.
            val d1: Long
            var d2 = -1
            try {
                val ts: Long = AdConfigManager.getInstance(context).getFirstActiveTime()
                val m1 = Calendar.getInstance()
                m1.timeInMillis = ts
                // Both timestamps are cut to local midnight, so the difference counts calendar
                // days whatever the time of day.
                m1[Calendar.HOUR_OF_DAY] = 0
                m1[Calendar.MINUTE] = 0
                m1[Calendar.SECOND] = 0
                m1[Calendar.MILLISECOND] = 0
                d1 = m1.getTimeInMillis()

                val current = Calendar.getInstance()
                current[Calendar.HOUR_OF_DAY] = 0
                current[Calendar.MINUTE] = 0
                current[Calendar.SECOND] = 0
                current[Calendar.MILLISECOND] = 0

                // Rounding absorbs the one-hour shift across a daylight-saving change. For
                // example, midnight of day 1 to midnight of day 4 is 259200000 ms, divided by
                // 86400000 gives 3.
                d2 = Math.round((current.getTimeInMillis() - d1) / (1000.0 * 60 * 60 * 24)).toInt()
            } catch (ignored: Exception) {
            }
            var days = 0
            // A negative difference, from a first-active time in the future or a failed lookup,
            // reports as 0 days.
            if (d2 >= 0) {
                days = d2
            }
            // Values above 720 collapse into one bucket. Exactly 720 still goes through
            // withSuffix.
            if (days > 720) {
                return "720+days"
            }
            return GmtDateFormatter.withSuffix(days, "days")
        }

        /**
         * Parses a boolean value from given string
         *
         * @param value given string
         * @param defaultValue default boolean value
         *
         * @return parsed boolean value
         */
        @JvmStatic
        fun parseBooleanOrDefault(value: String?, defaultValue: Boolean): Boolean {
            // Null or empty input returns the default. Any other text goes to
            // Boolean.parseBoolean, which is true only for "true" in any case, so "1" or "yes"
            // yields false rather than the default.
            try {
                if (!TextUtils.isEmpty(value)) {
                    return java.lang.Boolean.parseBoolean(value)
                }
            } catch (ignored: Exception) {
            }
            return defaultValue
        }

        /**
         * Notifies the ad listeners when an ad is dismissed
         *
         * @param context the application context
         * @param adName the ad unit name
         * @param adSdk the ad sdk
         * @param adType the ad type
         * @param eventId event identifier for this dismiss event
         */
        @JvmStatic
        fun dispatchAdDismiss(
            context: Context?,
            adName: String?,
            adSdk: String?,
            adType: String?,
            eventId: String?
        ) {
            // Only context is checked here; the string arguments are not validated.
            if (context == null) {
                return
            }

            val listeners = AdListenerRegistry.getInstance(context).listeners as ArrayList<IBaseAdListener?>?
            if (listeners != null && !listeners.isEmpty()) {
                for (adListener in listeners) {
                    if (adListener != null) {
                        // Kind 0 listeners post a PlacementTask for adType, with null turned into
                        // "", on the main handler 200 ms later. Other kinds only touch
                        // AdReporter2.dayFormat.
                        when (adListener.kind) {
                            0 -> {
                                Log.d("simple", "onAdDismiss: ")
                                val task = PlacementTask(adType.orEmpty(), 0)
                                synchronized(ThreadUtils::class.java) {
                                    ThreadUtils.mainHandler.postDelayed(
                                        task,
                                        AdMobConstants.AD_DISMISS_TRACKING_DELAY_MILLIS
                                    )
                                }
                            }

                            else -> {
                                // reading the field loads AdReporter2
                                AdReporter2.dayFormat
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends ad click tracking analytics
     *
     * @param context the application context
     * @param adName the ad unit name
     * @param adSdk the ad sdk
     * @param adType the ad type
     * @param pidName the ad placement id
     * @param networkType the ad network
     * @param impressionId the impression identifier of the clicked ad
     */
    @Suppress("SameParameterValue")
    fun reportClick(
        context: Context?,
        adName: String?,
        adSdk: String?,
        adType: String?,
        pidName: String?,
        networkType: String?,
        impressionId: String?
    ) {
        // isValidParams already rejects a null context, but the explicit null test lets the
        // compiler treat context as non-null below.
        if (!isValidParams(context, adName, adSdk, adType) || context == null) {
            return
        }
        // If the ClickCache lookup throws, the click is reported as a first click.
        var clickedBefore = false
        try {
            clickedBefore = ClickCache.getInstance(context).check(impressionId)
        } catch (ignored: Exception) {
        }
        // 处理点击
        val tracker = ImpressionTracker.getInstance(context)
        // ClickTask runs on ImpressionTracker's executor, not on the calling thread.
        val clickTask = ClickTask(2, tracker, impressionId)
        ImpressionTracker.executor.execute(clickTask)
        val eventId: String = buildEventId(AdMobConstants.CLICK, adSdk, adType)
        Logger2.debug("simple", "ReportImpl eventId : $eventId , value : $adName , impressionId : $impressionId")
        // Plain click event, carrying adName as its value and no parameters, sent only to the
        // enabled back ends.
        sendReport(context, adName, eventId, null)
        val configEvents = HashMap<String?, Any?>()
        configEvents["unit"] = adName
        configEvents["sdk"] = adSdk
        configEvents["type"] = adType
        configEvents["pid"] = pidName
        configEvents["network"] = networkType
        // Stored as text: "true" when the cache reported no earlier click for this impressionId.
        configEvents["first_click"] = if (clickedBefore) "false" else "true"
        try {
            val available = AppUtils.isNetworkAvailable(context)
            // The "vs" key is left out if the network check throws.
            configEvents["vs"] = if (available) "true" else "false"
        } catch (ignored: Exception) {
        }
        // try to append real placement if exists
        val placementTracker = ImpressionTracker.getInstance(context)
        var realPlacement: String? = null
        try {
            // Placement recorded for this impressionId. The key is added only when a non-empty
            // value is found.
            realPlacement = placementTracker.placements.get(impressionId) as String?
        } catch (ignored: Exception) {
        }
        if (!TextUtils.isEmpty(realPlacement)) {
            configEvents["placement"] = realPlacement
        }
        // Sent to all six back ends regardless of their individual switches, each given the same
        // map.
        if (impclkEnabled) {
            Logger2.debug("simple", "ReportImpl eventId : " + AdMobConstants.MP_AD_CLICK + " , value : " + configEvents)

            AnalyticsReporter.reportUmeng(
                context,
                AdMobConstants.MP_AD_CLICK,
                null,
                configEvents
            )
            AnalyticsReporter.reportAppsFlyer(
                context,
                AdMobConstants.MP_AD_CLICK,
                null,
                configEvents,
                false
            )
            AnalyticsReporter.reportFirebase(
                context,
                AdMobConstants.MP_AD_CLICK,
                null,
                configEvents
            )
            AnalyticsReporter.reportFlurry(
                context,
                AdMobConstants.MP_AD_CLICK,
                null,
                configEvents
            )
            AnalyticsReporter.reportBytePlus(
                context,
                AdMobConstants.MP_AD_CLICK,
                null,
                configEvents
            )
            AnalyticsReporter.reportTa(
                context,
                AdMobConstants.MP_AD_CLICK,
                null,
                configEvents,
                false
            )
        }

        // 无效流量
        synchronized(InvalidTrafficChecker::class.java) {
            // The checker is created on first click, under its class lock so that concurrent
            // clicks create one instance.
            if (InvalidTrafficChecker.instance == null) {
                InvalidTrafficChecker.init(context)
            }
        }
        val checker = InvalidTrafficChecker.instance
        if (checker.shouldCheck()) {
            checker.clickParams = configEvents
            Logger2.info("simple", "App ad was clicked.")
            checker.clicked = true

            // Removing the pending check before posting it again restarts the countdown, so a
            // burst of clicks yields one check after the last click.
            checker.handler.removeCallbacks(checker.checkRunnable)
            val account_time: String? =
                AdConfigManager.getInstance(checker.context)
                    .getConfigValue("invalid_traffic_check_duration")
            // Falls back to 2500 ms when the config value is missing or not a number. The post
            // adds 1000 ms, so 2500 becomes a 3500 ms delay.
            var duration: Long = 2500
            if (!TextUtils.isEmpty(account_time)) {
                try {
                    duration = account_time!!.toLong()
                } catch (e: Exception) {
                }
            }

            checker.handler.postDelayed(checker.checkRunnable, duration + 1000L)
        }

        // ad listeners
        val listeners = AdListenerRegistry.getInstance(context).listeners as ArrayList<IBaseAdListener?>?
        if (listeners != null && !listeners.isEmpty()) {
            for (adListener in listeners) {
                if (adListener != null) {
                    when (adListener.kind) {
                        0 -> {}
                        else -> {
                            Logger2.log("onAdClick pidName : $adName")
                            // The lookup uses pidName, not impressionId. No w_ad_click is sent
                            // when nothing is stored under that key.
                            val mpdata = AdReporter2.adImpressions.get(pidName) as CurrentAdData?
                            if (mpdata != null) {
                                AdReporter2.reportAdEvent(
                                    context,
                                    mpdata, "w_ad_click"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends ad load error tracking analytics
     *
     * @param context the application context
     * @param adName the ad unit name
     * @param adSdk the ad sdk
     * @param adType the ad type
     * @param error the ad load error message
     */
    fun reportError(
        context: Context?,
        adName: String?,
        adSdk: String?,
        adType: String?,
        error: String?
    ) {
        // Unlike the other report methods, only context is required here; null names still produce
        // an event id.
        if (null == context) {
            return
        }
        val eventId: String = buildEventId(AdMobConstants.ERROR, adSdk, adType)
        Logger2.debug("simple", "ReportImpl eventId : $eventId , value : $adName , error : $error")
        // Both the report and the listener loop depend on errorEnabled.
        if (errorEnabled) {
            var params: HashMap<String?, Any?>? =
                null
            try {
                val cm =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info: NetworkInfo? = cm.activeNetworkInfo

                val typeName: String?
                val subtypeName: String?
                val isAvailable: Boolean
                // The summary is "Y" or "N" for availability, followed by "[type-subtype]" when
                // names exist. An available Wi-Fi link without a subtype gives "Y[WIFI]", and no
                // active network gives "N".
                if (null != info) {
                    isAvailable = info.isAvailable()
                    typeName = info.typeName
                    subtypeName = info.subtypeName
                } else {
                    isAvailable = false
                    subtypeName = null
                    typeName = null
                }
                val sb = StringBuilder()
                sb.append(if (isAvailable) "Y" else "N")
                if (!TextUtils.isEmpty(typeName)) {
                    sb.append("[")
                    sb.append(typeName)
                    if (!TextUtils.isEmpty(subtypeName)) {
                        sb.append("-")
                        sb.append(subtypeName)
                    }
                    sb.append("]")
                }
                // params is created only after the summary is built. If anything above throws,
                // including an Error, the report goes out with null params.
                params = HashMap<String?, Any?>()
                params["network"] = sb.toString()
            } catch (ignored: Exception) {
            } catch (ignored: Error) {
            }

            // The error message, not adName, is the value sent with this event.
            sendReport(context, error, eventId, params)

            // ad listeners
            val listeners = AdListenerRegistry.getInstance(context).listeners as ArrayList<IBaseAdListener?>?
            if (listeners != null && !listeners.isEmpty()) {
                for (adListener in listeners) {
                    if (adListener != null) {
                        when (adListener.kind) {
                            0 -> {}
                            else -> {
                                Logger2.log("onAdLoadFailed pidName : $adName , error: $error")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends ad impression event and impression analytics
     *
     * @param context the application context
     * @param adName the ad unit name
     * @param adSdk the ad sdk
     * @param adType the ad type
     * @param pidName the ad unit id
     * @param networkType the ad network
     * @param revenue the ad revenue value
     * @param params extra event parameters
     * @param realPlacement the ad real placement
     */
    @Suppress("SameParameterValue")
    fun reportImpression(
        context: Context?,
        adName: String?,
        adSdk: String?,
        adType: String?,
        pidName: String?,
        networkType: String?,
        revenue: Double,
        params: HashMap<String?, Any?>?,
        realPlacement: String?
    ) {
        if (!isValidParams(context, adName, adSdk, adType) || context == null) {
            return
        }
        val eventId: String = buildEventId(AdMobConstants.IMP, adSdk, adType)
        Logger2.debug("simple", "ReportImpl eventId : $eventId , value : $adName")
        // The caller's params go unchanged into the basic impression event.
        sendReport(context, adName, eventId, params)
        if (impclkEnabled) {
            val configEvents = HashMap<String?, Any?>()
            // Caller params are copied first, so the fixed keys set below overwrite any caller key
            // with the same name.
            if (params != null && !params.isEmpty()) {
                configEvents.putAll(params)
            }
            configEvents["unit"] = adName
            configEvents["unit_id"] = pidName
            configEvents["sdk"] = adSdk
            configEvents["type"] = adType
            configEvents["network"] = networkType
            configEvents["revenue"] = revenue
            configEvents["placement"] = realPlacement
            // One outer try guards the date and network keys. If getActiveDays or the network
            // check throws, every key after it is skipped, while each date lookup falls back to
            // its own placeholder.
            try {
                configEvents["active_days"] = getActiveDays(context)

                var activeDate = "00-00"
                try {
                    val ts = AdConfigManager.getInstance(context).getFirstActiveTime()
                    activeDate = DateFormats2.monthDayFormat.format(Date(ts))
                } catch (ignored: Exception) {
                }
                configEvents["active_date"] = activeDate

                var activeYear = "0000"
                try {
                    val ts = AdConfigManager.getInstance(context).getFirstActiveTime()
                    activeYear = DateFormats2.yearFormat.format(Date(ts))
                } catch (ignored: Exception) {
                }
                configEvents["active_year"] = activeYear

                var installDate = "00-00"
                try {
                    // The install date comes from the package's firstInstallTime, separate from
                    // the first-active time used above.
                    val ts = context.packageManager.getPackageInfo(
                        context.packageName,
                        0
                    ).firstInstallTime
                    installDate = DateFormats2.monthDayFormat.format(Date(ts))
                } catch (ignored: Exception) {
                }
                configEvents["install_date"] = installDate

                var installYear = "0000"
                try {
                    val ts = context.packageManager.getPackageInfo(
                        context.packageName,
                        0
                    ).firstInstallTime
                    installYear = DateFormats2.yearFormat.format(Date(ts))
                } catch (ignored: Exception) {
                }
                configEvents["install_year"] = installYear

                val available = AppUtils.isNetworkAvailable(context)
                configEvents["vs"] = if (available) "true" else "false"
            } catch (ignored: Exception) {
            }

            Logger2.debug("simple", "ReportImpl eventId : " + AdMobConstants.MP_AD_IMP + " , value : " + configEvents)
            AnalyticsReporter.reportUmeng(
                context,
                AdMobConstants.MP_AD_IMP,
                null,
                configEvents
            )
            AnalyticsReporter.reportAppsFlyer(
                context,
                AdMobConstants.MP_AD_IMP,
                null,
                configEvents,
                false
            )
            AnalyticsReporter.reportFirebase(
                context,
                AdMobConstants.MP_AD_IMP,
                null,
                configEvents
            )
            AnalyticsReporter.reportFlurry(
                context,
                AdMobConstants.MP_AD_IMP,
                null,
                configEvents
            )
            AnalyticsReporter.reportBytePlus(
                context,
                AdMobConstants.MP_AD_IMP,
                null,
                configEvents
            )
            AnalyticsReporter.reportTa(
                context,
                AdMobConstants.MP_AD_IMP,
                null,
                configEvents,
                false
            )
        }

        // The counter below is stored through the application context that BlurTaskManager holds.
        val pref =
            BlurTaskManager.getInstance(context).appContext as Context
        // Per-unit impression counter, incremented by one on each impression. For example, adName
        // "home" uses the key "pref_replace_cfg_home_imp_times". A failure leaves the count
        // unchanged.
        try {
            val key =
                AdMobConstants.PREF_REPLACE_CFG_PREFIX + adName + AdMobConstants.PREF_REPLACE_CFG_SUFFIX
            val times = AppUtils.getSavedLong(pref, key)
            AppUtils.putSavedLong(times + 1L, key, pref)
        } catch (ignored: Exception) {
        }

        // ad listeners
        val listeners = AdListenerRegistry.getInstance(context).listeners as ArrayList<IBaseAdListener?>?
        if (listeners != null && !listeners.isEmpty()) {
            for (adListener in listeners) {
                if (adListener != null) {
                    when (adListener.kind) {
                        0 -> {
                            // Only native impressions trigger this. With AppFlags.adLoaded the
                            // runnable blocks the caller. Otherwise it runs on Dispatchers.Default
                            // in a fresh scope whose job is not kept, so nothing here can cancel
                            // it.
                            if (TextUtils.equals(adType, "native")) {
                                val r = AdLoadRunnable(4)
                                if (AppFlags.adLoaded) {
                                    r.run()
                                } else {
                                    CoroutineScope(
                                        Dispatchers.Default
                                    ).launch { r.run() }
                                }
                            }
                        }

                        else -> {
                            // Other listener kinds log and touch AdReporter2.dayFormat.
                            Logger2.log("onAdImp pidName : $adName")
                            // reading the field loads AdReporter2
                            AdReporter2.dayFormat
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends ad loaded tracking analytics
     *
     * @param context the application context
     * @param adName the ad unit name
     * @param adSdk the ad sdk
     * @param adType the ad type
     */
    fun reportLoaded(
        context: Context?,
        adName: String?,
        adSdk: String?,
        adType: String?
    ) {
        // Sends the loaded event to the enabled back ends. Listeners of kind other than 0 only
        // log.
        if (!isValidParams(context, adName, adSdk, adType) || context == null) {
            return
        }
        val eventId: String = buildEventId(AdMobConstants.LOADED, adSdk, adType)
        Logger2.debug("simple", "ReportImpl eventId : $eventId , value : $adName")
        sendReport(context, adName, eventId, null)

        // ad listeners
        val listeners = AdListenerRegistry.getInstance(context).listeners as ArrayList<IBaseAdListener?>?
        if (listeners != null && !listeners.isEmpty()) {
            for (adListener in listeners) {
                if (adListener != null) {
                    when (adListener.kind) {
                        0 -> {}
                        else -> {
                            Logger2.log("onAdLoaded pidName : $adName")
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends ad load request tracking analytics
     *
     * @param context the application context
     * @param adName the ad unit name
     * @param adSdk the ad sdk
     * @param adType the ad type
     */
    fun reportRequest(
        context: Context?,
        adName: String?,
        adSdk: String?,
        adType: String?
    ) {
        if (!isValidParams(context, adName, adSdk, adType) || context == null) {
            return
        }
        // Config reload throttle. With an interval of 900000 and a last save at T, a request at
        // T+600000 skips the reload, while one at T+900001 reloads and stores the new time. Any
        // exception is logged and the request is still reported.
        try {
            val last_update_report_time: Long =
                AppUtils.getSavedLong(context, AdMobConstants.LAST_UPDATE_REPORT_TIME)
            val current_time: Long = System.currentTimeMillis()
            if (current_time - last_update_report_time > updateIntervalMillis) {
                loadConfig(context)
                AppUtils.putSavedLong(
                    current_time,
                    AdMobConstants.LAST_UPDATE_REPORT_TIME,
                    context
                )
            }
        } catch (e: Exception) {
            Logger2.info("simple", "error : $e")
        }

        // The request event is sent after any reload, so it already uses the refreshed switches.
        val eventId: String = buildEventId(AdMobConstants.REQUEST, adSdk, adType)
        Logger2.debug("simple", "ReportImpl eventId : $eventId , value : $adName")
        sendReport(context, adName, eventId, null)

        // ad listeners
        val listeners = AdListenerRegistry.getInstance(context).listeners as ArrayList<IBaseAdListener?>?
        if (listeners != null && !listeners.isEmpty()) {
            for (adListener in listeners) {
                if (adListener != null) {
                    when (adListener.kind) {
                        0 -> {}
                        else -> {
                            Logger2.log("onAdRequest pidName : $adName")
                            // reading the field loads AdReporter2
                            AdReporter2.dayFormat
                            // Runs for each listener whose kind is not 0. The REPORT_VPN_DETECT
                            // flag in the ResultUtils prefs stops the check once a VPN connection
                            // has been reported.
                            try {
                                val ru = ResultUtils.prefsHolder
                                val pf = ru.prefs as SharedPreferences
                                val reported = pf.getBoolean(AdMobConstants.REPORT_VPN_DETECT, false)
                                if (!reported) {
                                    val cm =
                                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    // 17 is ConnectivityManager.TYPE_VPN
                                    val info: NetworkInfo? = cm.getNetworkInfo(17)
                                    if (info != null && info.isConnectedOrConnecting) {
                                        val vpn_detect = ru.prefs as SharedPreferences
                                        // The flag is written before the events are sent. If a
                                        // report call throws, the event is therefore not sent
                                        // again on later requests.
                                        vpn_detect.edit()
                                            .putBoolean(AdMobConstants.REPORT_VPN_DETECT, true)
                                            .apply()

                                        AnalyticsReporter.reportAppsFlyer(
                                            context,
                                            AdMobConstants.S_GATEWAY,
                                            null,
                                            null,
                                            true
                                        )
                                        AnalyticsReporter.reportFirebase(
                                            context,
                                            AdMobConstants.S_GATEWAY,
                                            null,
                                            null
                                        )
                                        AnalyticsReporter.reportBytePlus(
                                            context,
                                            AdMobConstants.S_GATEWAY,
                                            null,
                                            null
                                        )
                                        AnalyticsReporter.reportEvent(
                                            context,
                                            AdMobConstants.S_GATEWAY,
                                            null
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                            } catch (ignored: Error) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends ad show tracking analytics
     *
     * @param context the application context
     * @param adName the ad unit name
     * @param adSdk the ad sdk
     * @param adType the ad type
     */
    fun reportShow(
        context: Context?,
        adName: String?,
        adSdk: String?,
        adType: String?
    ) {
        // Sends the show event to the enabled back ends. Listeners of kind other than 0 only log.
        if (!isValidParams(context, adName, adSdk, adType) || context == null) {
            return
        }
        val eventId: String = buildEventId(AdMobConstants.SHOW, adSdk, adType)
        Logger2.debug("simple", "ReportImpl eventId : $eventId , value : $adName")
        sendReport(context, adName, eventId, null)

        // ad listeners
        val listeners = AdListenerRegistry.getInstance(context).listeners as ArrayList<IBaseAdListener?>?
        if (listeners != null && !listeners.isEmpty()) {
            for (adListener in listeners) {
                if (adListener != null) {
                    when (adListener.kind) {
                        0 -> {}
                        else -> {
                            Logger2.log("onAdShow pidName : $adName")
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends analytics
     *
     * @param context the application context
     * @param adName the value reported with the event
     * @param eventId event identifier for this event
     * @param params extra event parameters
     */
    fun sendReport(
        context: Context?,
        adName: String?,
        eventId: String?,
        params: HashMap<String?, Any?>?
    ) {
        // A non-empty params map is copied into a new map. Null or empty params reach the back
        // ends as null, never as an empty map.
        var configEvents: HashMap<String?, Any?>? = null
        if (null != params && !params.isEmpty()) {
            configEvents = HashMap<String?, Any?>()
            val it: Iterator<Map.Entry<*, *>> = params.entries.iterator()
            while (it.hasNext()) {
                val entry: Map.Entry<*, *> = it.next()
                configEvents.put(entry.key as String?, entry.value)
            }
        }

        // Each back end is gated by its own switch. AppsFlyer and TA get true as their last
        // argument here, while the impression and click payload paths pass false.
        if (firebaseEnabled) {
            AnalyticsReporter.reportFirebase(context, eventId, adName, configEvents)
        }

        if (umengEnabled) {
            AnalyticsReporter.reportUmeng(context, eventId, adName, configEvents)
        }

        if (appsFlyerEnabled) {
            AnalyticsReporter.reportAppsFlyer(context, eventId, adName, configEvents, true)
        }

        if (flurryEnabled) {
            AnalyticsReporter.reportFlurry(context, eventId, adName, configEvents)
        }

        if (byteplusEnabled) {
            AnalyticsReporter.reportBytePlus(context, eventId, adName, configEvents)
        }

        if (taEnabled) {
            AnalyticsReporter.reportTa(context, eventId, adName, configEvents, true)
        }
    }

    /**
     * Sets ad report settings
     *
     * @param mpReportUmeng ad report -- umeng
     * @param mpReportAppsflyer ad report -- appsflyer
     * @param mpReportFirebase ad report -- firebase
     * @param mpReportFlurry ad report -- flurry
     * @param mpReportBps ad report -- byteplus
     * @param mpReportTa ad report -- ta
     * @param mpReportImpclick ad report -- impression and click
     * @param mpReportError ad report -- error
     */
    fun setConfig(
        mpReportUmeng: Boolean,
        mpReportAppsflyer: Boolean,
        mpReportFirebase: Boolean,
        mpReportFlurry: Boolean,
        mpReportBps: Boolean,
        mpReportTa: Boolean,
        mpReportImpclick: Boolean,
        mpReportError: Boolean
    ) {
        // All eight switches are overwritten at once. A caller that wants to keep a current value
        // must pass it back in, as loadConfig does.
        this.umengEnabled = mpReportUmeng
        this.appsFlyerEnabled = mpReportAppsflyer
        this.firebaseEnabled = mpReportFirebase
        this.flurryEnabled = mpReportFlurry
        this.byteplusEnabled = mpReportBps
        this.taEnabled = mpReportTa
        this.errorEnabled = mpReportError
        this.impclkEnabled = mpReportImpclick

        Logger2.info(
            "simple",
            "umeng : $mpReportUmeng , appsflyer : $mpReportAppsflyer , firebase : $mpReportFirebase"
                    + " , flurry : $mpReportFlurry , byteplus : $mpReportBps , ta : $mpReportTa , error : $mpReportError"
                    + " , impclk : $mpReportImpclick"
        )
    }

    fun loadConfig(context: Context?) {
        // A missing or empty key keeps the current value through parseBooleanOrDefault. If any
        // read throws, setConfig is never reached and all switches stay as they were.
        try {
            val umeng: String? = AdConfigManager.getInstance(context).getConfigValue(
                AdMobConstants.MP_REPORT_UMENG_KEY
            )
            val appsflyer: String? = AdConfigManager.getInstance(context).getConfigValue(
                AdMobConstants.MP_REPORT_APPSFLYER_KEY
            )
            val firebase: String? = AdConfigManager.getInstance(context).getConfigValue(
                AdMobConstants.MP_REPORT_FIREBASE_KEY
            )
            val flurry: String? = AdConfigManager.getInstance(context).getConfigValue(
                AdMobConstants.MP_REPORT_FLURRY_KEY
            )
            val bps: String? = AdConfigManager.getInstance(context).getConfigValue(
                AdMobConstants.MP_REPORT_BPS_KEY
            )
            val ta: String? = AdConfigManager.getInstance(context).getConfigValue(
                AdMobConstants.MP_REPORT_TA_KEY
            )
            val impclk: String? = AdConfigManager.getInstance(context).getConfigValue(
                AdMobConstants.MP_REPORT_IMPCLK_KEY
            )
            val error: String? = AdConfigManager.getInstance(context).getConfigValue(
                AdMobConstants.MP_REPORT_ERROR_KEY
            )
            this.setConfig(
                parseBooleanOrDefault(umeng, umengEnabled),
                parseBooleanOrDefault(appsflyer, appsFlyerEnabled),
                parseBooleanOrDefault(firebase, firebaseEnabled),
                parseBooleanOrDefault(flurry, flurryEnabled),
                parseBooleanOrDefault(bps, byteplusEnabled),
                parseBooleanOrDefault(ta, taEnabled),
                parseBooleanOrDefault(impclk, impclkEnabled),
                parseBooleanOrDefault(error, errorEnabled)
            )
        } catch (ignored: Exception) {
        }
    }

    private object AdMobConstants {
        /**
         * Config keys read by loadConfig, each mapping to one switch.
         */
        const val MP_REPORT_UMENG_KEY: String = "mp_report_umeng"
        const val MP_REPORT_APPSFLYER_KEY: String = "mp_report_appsflyer"
        const val MP_REPORT_FIREBASE_KEY: String = "mp_report_firebase"
        const val MP_REPORT_FLURRY_KEY: String = "mp_report_flurry"
        const val MP_REPORT_BPS_KEY: String = "mp_report_byteplus"
        const val MP_REPORT_TA_KEY: String = "mp_report_ta"
        const val MP_REPORT_IMPCLK_KEY: String = "mp_report_impclick"
        const val MP_REPORT_ERROR_KEY: String = "mp_report_error"


        /**
         * Event prefixes passed to buildEventId.
         */
        const val REQUEST: String = "request"

        const val IMP: String = "imp"

        const val CLICK: String = "click"

        const val SHOW: String = "show"

        const val ERROR: String = "error"

        const val LOADED: String = "loaded"


        /**
         * Event name sent once a VPN connection is seen in reportRequest.
         */
        const val S_GATEWAY: String = "s_gateway"

        const val REPORT_VPN_DETECT: String = "report_vpn_detect"

        /**
         * Delay before a dismiss PlacementTask runs on the main handler.
         */
        const val AD_DISMISS_TRACKING_DELAY_MILLIS: Long = 200

        /**
         * Prefix and suffix around adName in the per-unit impression counter key.
         */
        const val PREF_REPLACE_CFG_PREFIX: String = "pref_replace_cfg_"

        const val PREF_REPLACE_CFG_SUFFIX: String = "_imp_times"

        /**
         * Names of the extended impression and click events.
         */
        const val MP_AD_IMP: String = "mp_ad_imp"

        const val MP_AD_CLICK: String = "mp_ad_click"

        /**
         * Saved-preference key holding the time of the last config reload.
         */
        const val LAST_UPDATE_REPORT_TIME: String = "last_update_report_time"
    }
}

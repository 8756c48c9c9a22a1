/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks, and may open
 * SplashActivity on top of the activity being started when the app comes back from the background.
 * foregroundDepth counts started activities, and backgroundTimestamp records when that count last
 * fell to zero. canShowSplashAd weighs that time, a daily show count and the last show time
 * against a remote JSON config. The first activity created while a user is logged in also sends a
 * one-time app-open event built from that user's fields. None of this runs unless the instance is
 * registered as the application's lifecycle callbacks.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.base.BaseActivity

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONObject

class SplashAdManager(context: Context) : Application.ActivityLifecycleCallbacks {

    // 添加原子计数器来跟踪Activity生命周期
    val startedActivityCount = AtomicInteger(0)
    /**
     * When activity A opens B, B starts before A stops, so the depth goes 1, 2, 1 and does not
     * reach 0 during the switch.
     */
    var foregroundDepth: Int = 0 // 用于跟踪应用前后台状态的计数器（0为后台，>0为前台）
    var currentActivityRef: WeakReference<Activity>? = null // 用于跟踪当前活动的Activity，使用 WeakReference 防止内存泄漏
    /**
     * Also set when the singleton is created, so the background-duration check treats creation
     * time as the moment the app went to the background.
     */
    var backgroundTimestamp: Long = 0  // 记录应用进入后台的时间

    companion object {
        @Volatile
        var instance: SplashAdManager? = null

        fun getInstance(context: Context): SplashAdManager {
            // Double-checked locking: the volatile read avoids the lock once an instance exists,
            // and the second check inside synchronized stops two threads from both creating one.
            instance?.let { return it }
            synchronized(this) {
                // Holds the application context, not the passed context; a new tracker starts
                // with backgroundTimestamp set to its creation time.
                return instance ?: SplashAdManager(context.applicationContext).also {
                    it.backgroundTimestamp = System.currentTimeMillis()
                    instance = it
                }
            }
        }
    }

    /**
     * 判断是否可以显示闪屏广告。
     *
     * 该方法会根据远程配置与本地时间戳，综合确认当日可展示次数、后台时长、距上次展示的间隔等条件。
     *
     * @return `true` 表示可以显示；`false` 表示不满足条件。
     */
    fun canShowSplashAd(): Boolean {

        try {
            var configJsonStr = "" // 初始化为空字符串，避免第一次进入时异常

            try {
                // 尝试获取远程配置
                configJsonStr = RemoteConfigManager2.getStringValue("ads_app_in_background_config")

                // 如果配置为空或null，使用默认配置字符串
                if (TextUtils.isEmpty(configJsonStr)) {
                    // In this default, enable is 0, so an empty remote value makes the method
                    // return false.
                    configJsonStr =
                        "{\"enable\":0,\"showMax\":10,\"internal\":0,\"inBackgroundTime\":45000}" // 默认配置
                }
            } catch (e: Exception) {
                // If fetching fails, configJsonStr stays empty, and the default above is not
                // applied in that case.
                e.printStackTrace()
            }

            val adConfig = JSONObject(configJsonStr)
            val enableFlag = adConfig.optInt("enable")
            if (enableFlag == 0) {
                Logger.log("BackActivity", "onForeground: " + "enable: " + (enableFlag == 1))
                return false
            }

            // Missing keys read as 0 through optLong. A missing showMax blocks every show, since
            // any count is at least 0.
            val maxShowCountPerDay = adConfig.optLong("showMax")

            // 获取今天的显示次数
            val currentCountStr =
                AppUtils5.getDailyValue("today_splash_ads_show_count", "0")
            var currentCount = 0L

            currentCount = try {
                currentCountStr?.toLong() ?: 0L
            } catch (e: NumberFormatException) {
                0
            }

            if (currentCount >= maxShowCountPerDay) {
                Logger.log("BackActivity", "onForeground: " + "todayCount:" + currentCount)
                return false
            }

            val minBackgroundTimeMs = adConfig.optLong("inBackgroundTime")
            // For example, with inBackgroundTime 45000 and 30000 ms spent in the background, 30000
            // < 45000, so no ad is shown.
            if (System.currentTimeMillis() - backgroundTimestamp < (minBackgroundTimeMs)) {
                Logger.log(
                    "BackActivity",
                    "onForeground:mBackgroundTime:" + (System.currentTimeMillis() - backgroundTimestamp) + " internal:" + (minBackgroundTimeMs)
                )
                return false
            }

            val minIntervalMs = adConfig.optLong("internal")
            // 获取上次显示时间
            val lastShowTimeStr = AppUtils5.getDailyValue(
                "today_splash_ads_show_pre_time", "0"
            )
            var lastShowTime: Long = 0
            try {
                // A non-numeric last show time leaves lastShowTime at 0, which makes the elapsed
                // time very large and lets the interval check pass.
                lastShowTime = if (lastShowTimeStr != null) lastShowTimeStr.toLong() else 0
            } catch (_: NumberFormatException) {
            }

            // The checks run in this order: enable, daily count, background duration, interval.
            // Only passing all four returns true. This method reads the count and the last show
            // time but never updates them.
            if (System.currentTimeMillis() - lastShowTime >= (minIntervalMs)) {
                Logger.log("BackActivity", "canShowSplashAD true")

                return true
            }
            Logger.log(
                "BackActivity",
                "preShowTime:" + (System.currentTimeMillis() - lastShowTime) + ", internal:" + (minIntervalMs)
            )

            return false
        } catch (e: Exception) {
        }
        // Reached after any exception in the checks above, such as config text that is not valid
        // JSON.
        return false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only BaseActivity instances are remembered; creating any other activity leaves the
        // previous reference in place.
        if (activity is BaseActivity) {
            currentActivityRef = WeakReference(activity)
            Logger.log("BackActivity", "onActivityCreated " + (currentActivityRef?.get()?.javaClass?.getSimpleName()))
        }

        // The app-open event goes out at most once per process. The flag is set before the fields
        // are read, so an exception while building or sending the event still stops later
        // attempts. Until a user is logged in, each created activity checks again.
        if (EventReporter.enabledFlag) return
        try {
            if (ServiceLocator.isLoggedIn()) {
                EventReporter.enabledFlag = true
                Log.d("EventEngine", "parseAppOpen")
                val createdAt = ServiceLocator.currentUser()?.created_at?.let { s ->
                    EventReporter.formatDate(s)
                }
                val ipAddr = ServiceLocator.currentUser()?.ip
                val campaignId = ServiceLocator.currentUser()?.campain_id
                // A drama_id or sid of -1 is sent as an empty string.
                val dramaId = ServiceLocator.currentUser()?.let { user ->
                    if (user.drama_id == -1) "" else user.drama_id.toString()
                }
                val chapterIndex = ServiceLocator.currentUser()?.chapter_index
                val sidField = ServiceLocator.currentUser()?.let { user ->
                    if (user.sid != -1) user.sid.toString() else ""
                }
                val schanField = ServiceLocator.currentUser()?.schan
                val userId = ServiceLocator.currentUser()?.id
                val attrId = run {
                    val raw = ServiceLocator.currentUser()?.attribution_id
                    // A missing, empty or "af" attribution id is replaced by ResultUtils.adid().
                    if (raw == null || raw.isEmpty() || raw == "af") {
                        ResultUtils.adid()
                    } else raw
                }
                val userCountry = ServiceLocator.currentUser()?.country
                // rearr_reason falls back to 0, while the other user fields become null when
                // currentUser() returns null.
                val rearrReason = ServiceLocator.currentUser()?.rearr_reason ?: 0
                val rearrRegtime = ServiceLocator.currentUser()?.rearr_regtime?.let { s ->
                    EventReporter.formatDate(s)
                }
                val rearrIp = ServiceLocator.currentUser()?.rearr_ip
                val rearrCampainId = ServiceLocator.currentUser()?.rearr_campain_id
                val rearrDramaId = ServiceLocator.currentUser()?.rearr_drama_id
                val rearrChapterId = ServiceLocator.currentUser()?.rearr_chapter_index
                val rearrSid = ServiceLocator.currentUser()?.rearr_sid
                val rearrSchan = ServiceLocator.currentUser()?.rearr_schan
                val rearrAfid = ServiceLocator.currentUser()?.rearr_afid
                val arrPlatform = ServiceLocator.currentUser()?.arr_platform
                val rearrPlatform = ServiceLocator.currentUser()?.rearr_platform
                val rearrCountry = ServiceLocator.currentUser()?.rearr_country

                val body = EventBody(
                    regtime = createdAt,
                    ip = ipAddr,
                    campainid = campaignId,
                    bookid = dramaId,
                    chapterid = chapterIndex,
                    sid = sidField,
                    schan = schanField,
                    userid = userId,
                    adid = attrId,
                    country = userCountry,
                    eventid = 104,
                    subeventid = 1041,
                    rearr_reason = rearrReason,
                    rearr_regtime = rearrRegtime,
                    rearr_ip = rearrIp,
                    rearr_campainid = rearrCampainId,
                    rearr_bookid = rearrDramaId?.toString(),
                    rearr_chapterid = rearrChapterId?.toString(),
                    rearr_sid = rearrSid?.toString(),
                    rearr_schan = rearrSchan,
                    rearr_adid = rearrAfid,
                    arr_platform = arrPlatform,
                    rearr_platform = rearrPlatform,
                    rearr_country = rearrCountry,
                )
                EventReporter.sendEvent(body)
            }
        } catch (_: Exception) {
        }
    }
    override fun onActivityDestroyed(activity: Activity) {
        val ref = currentActivityRef
        if (ref != null) {
            val current = ref.get()
            // Clears the reference only if the destroyed activity is the remembered one, so
            // destroying an older activity keeps the current one.
            if (current != null && current == activity) {
                currentActivityRef = null
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        WeakReference<Activity?>(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount.incrementAndGet() // 递增计数，使用原子操作保证线程安全
        // 处理前台状态转换
        if (this.foregroundDepth == 0) {
            foregroundDepth++
            Logger.log("BackActivity", "onForeground " + activity.javaClass.simpleName + "  " + activity.getIntent()?.getAction() + " " + (activity.getIntent()?.getCategories()))
            // Skipped when the starting activity is SplashActivity itself or is not a
            // BaseActivity, so the splash screen does not launch itself.
            if (activity is BaseActivity && activity !is SplashActivity) {
                if (canShowSplashAd()) {
                    Log.d("BackActivity", "startActivity SplashActivity")
                    // This is a plain start without flags, so SplashActivity goes on top of the
                    // activity being started.
                    activity.startActivity(Intent(activity, SplashActivity::class.java))
                }
            }
        } else {
            this.foregroundDepth++
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount.decrementAndGet() // 递减计数，使用原子操作保证线程安全
        this.foregroundDepth--
        if (this.foregroundDepth == 0) {
            Logger.log("BackActivity", "onBackground " + activity.javaClass.simpleName)
            backgroundTimestamp = System.currentTimeMillis()
        }
    }
}

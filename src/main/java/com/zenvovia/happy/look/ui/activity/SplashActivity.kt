/*
 * Runs the launch screen. It starts a UMP consent-info request, builds the shared ExoPlayer in the
 * default PlaybackFlows instance if none exists yet, and tags the push user as new or returning.
 * It then runs either splashPermission (while the "SP_Permission_dialog_show" preference is unset)
 * or startupFlow. startupFlow starts config loading and then takes one of two branches: a hot
 * countdown when the activity is not the task root, or deep-link routing and Facebook app-link
 * setup when it is. waitingTime is shared state: startProgressAnimation and SplashTimer read it,
 * so each caller sets it before starting them, and onDestroy cancels the timer and animator they
 * leave behind.
 */
package com.zenvovia.happy.look.ui.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.facebook.bolts.AppLinks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.DramaApplication
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import unnamed.ActivitySplashBinding
import unnamed.AdShowCallback
import unnamed.AdManager
import unnamed.AppContextHolder
import unnamed.AppLinkCoroutine
import unnamed.AppPath
import unnamed.AppUtils4
import unnamed.AttributionFetchJob
import unnamed.CacheController
import unnamed.ConfigLoadCallback
import unnamed.ConfigLoadCoroutine
import unnamed.ConsentFailureListener
import unnamed.ConsentHolder
import unnamed.DeepLinkType
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.HashCombiner
import unnamed.runIoTask
import unnamed.LiveDataObserver
import unnamed.Logger
import unnamed.MainActivityLauncher
import unnamed.MultiModeFactory
import unnamed.NaturalStateManager
import unnamed.NotificationRetention
import unnamed.NotifyEventType
import unnamed.PlaybackFlows
import unnamed.PlayerListener
import unnamed.PrefsUtils
import unnamed.RemoteConfigManager2
import unnamed.ShowAdsCoroutine
import unnamed.SplashAdManager
import unnamed.splashPermission
import unnamed.SplashStartupCallback
import unnamed.SplashTimer
import unnamed.StayNotifyManager
import unnamed.UmpConsentListener
import unnamed.UserSessionManager

class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {
 
    /**
     * Length in milliseconds of the countdown and the progress animation. The init block,
     * startColdCountdown and the hot branch of startupFlow each overwrite the 12000 default from
     * remote config.
     */
    internal var waitingTime = 12000
    /**
     * Read once in init from "splash_waiting_min_time", falling back to 3000 when the value is
     * empty or unparseable.
     */
    internal val minWaitingTime: Int
    
    /**
     * Kept in fields so onDestroy can cancel them. A running CountDownTimer or ObjectAnimator
     * would otherwise keep calling back into a destroyed activity.
     */
    internal var countDownTimer: CountDownTimer? = null
    internal var animator: ObjectAnimator? = null

    internal val TAG = "SplashActivity"

    /**
     * Starts false. startupFlow observes it with a SplashStartupCallback in mode 1, so each value
     * posted here drives that callback while the activity is started.
     */
    internal val notifyPermissionLiveData = MutableLiveData(false)

    init {
        // The config is expected as JSON like {"time":15000}, which yields 15000. An empty string
        // uses the built-in {"time":12000}. optInt returns 0 when "time" is absent, so {} gives 0
        // rather than 12000; only text that is not JSON reaches the catch.
        waitingTime = try {
            var cloud = RemoteConfigManager2.getStringValue("cold_splash_waiting_time")
            if (TextUtils.isEmpty(cloud)) cloud = "{\"time\":12000}"
            JSONObject(cloud).optInt("time")
        } catch (e: Exception) {
            e.printStackTrace()
            12000
        }

        // Same parsing as above: {"time":5000} gives 5000, an empty value gives 3000, and {} gives
        // 0.
        minWaitingTime = try {
            var cloud = RemoteConfigManager2.getStringValue("splash_waiting_min_time")
            if (TextUtils.isEmpty(cloud)) cloud = "{\"time\":3000}"
            JSONObject(cloud).optInt("time")
        } catch (e: Exception) {
            e.printStackTrace()
            3000
        }
    }

    /**
     * Suspends until the continuation is resumed. Both the AdShowCallback given to AdManager and
     * the ShowAdsCoroutine launched in lifecycleScope receive the same continuation, and the value
     * it is resumed with becomes the return value. Cancelling lifecycleScope cancels the wait.
     */
    suspend fun showAds(): Any? {
        Log.d(TAG, "showAds: start")
        EventTracker.getInstance().logEventWithValue("splash_ad_show", "ready_show")
        return suspendCancellableCoroutine<Any?> { continuation ->
            AdManager.showSplashAd(
                applicationContext,
                "splash",
                mBinding.adContainer,
                AdShowCallback(21, this, false, continuation)
            )
            lifecycleScope.launch(block = ShowAdsCoroutine(this, continuation, null))
        }
    }
    
    override fun initView(binding: ActivitySplashBinding) {
        // Immersive bar setup: the navigation bar is hidden (on EMUI 3.x ImmersionBar also sets
        // hideNavigationBar for it).
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()

        Logger.log(TAG, "初始化UMP逻辑")

        // One handler (mode 2) is shared by the success and failure listeners, so both outcomes of
        // the consent request go to the same place.
        val consentHandler = SplashStartupCallback(this, 2)

        Log.d("AdMobUmpUtils", "开始初始化UMP，调试模式: false")
        // Stored in ConsentHolder so code outside this activity can read the same
        // ConsentInformation. It is read back through the nullable holder before the request is
        // made.
        ConsentHolder.consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val parameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        val consentInformation: ConsentInformation? = ConsentHolder.consentInformation
        consentInformation?.requestConsentInfoUpdate(
            this,
            parameters,
            UmpConsentListener(this, consentHandler),
            ConsentFailureListener(consentHandler)
        )

        EventTracker.getInstance().logEventWithValue("splash_show", "splash_show_init")

        // The player lives in a shared instance. When an earlier launch already built it, it is
        // reused and only logged, so buffering, repeat and listener setup happen once per
        // instance.
        val recommendPlayer = PlaybackFlows.getDefaultInstance()
        val applicationContext = getApplicationContext()
        Log.d("RecommendMedia3ExoPlay", "init: create RecommendMedia3ExoPlay instance")
        if (recommendPlayer.player != null) {
            Log.d("RecommendMedia3ExoPlay", "init: create RecommendMedia3ExoPlay instance has created")
        } else {
            recommendPlayer.context = applicationContext
            val builder = ExoPlayer.Builder(applicationContext)
            // In order, the arguments are the minimum buffer (5 s), maximum buffer (100 s), buffer
            // needed to start playback (0.7 s) and buffer needed to resume after a rebuffer (1 s).
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(5000, 100000, 700, 1000)
                .build()
            builder.setLoadControl(loadControl)
            val mediaSourceFactory = DefaultMediaSourceFactory(applicationContext)
            // Media is loaded through CacheController's cached data source. Decoder fallback lets
            // ExoPlayer try another decoder when the preferred one fails to initialize.
            val exoPlayer = builder
                .setMediaSourceFactory(mediaSourceFactory.setDataSourceFactory(CacheController.cacheDataSourceFactory))
                .setRenderersFactory(DefaultRenderersFactory(applicationContext).setEnableDecoderFallback(true))
                .build()
            recommendPlayer.player = exoPlayer
            // English is preferred for text tracks, yet the subtitle view is hidden below, so
            // subtitles are selected but not drawn by this view.
            exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
                .setPreferredTextLanguage("en")
                .build()
            recommendPlayer.player?.pauseAtEndOfMediaItems = false
            // REPEAT_MODE_ONE loops the current item endlessly; together with
            // pauseAtEndOfMediaItems=false, playback never stops at an item's end.
            recommendPlayer.player?.repeatMode = Player.REPEAT_MODE_ONE
            // The layout is inflated with no parent, so the PlayerView is detached until something
            // else adds it. findViewById can return null, which is why the assignments below are
            // guarded.
            val playerView = LayoutInflater.from(applicationContext)
                .inflate(R.layout.exo_play_play_texture_view_layout, null)
                .findViewById<PlayerView>(R.id.real_playerView)
            recommendPlayer.playerView = playerView
            if (playerView != null) {
                playerView.subtitleView?.visibility = View.GONE
                playerView.player = recommendPlayer.player
            }
            recommendPlayer.player?.addListener(PlayerListener(recommendPlayer))
        }

        // The tag is always sent with "true" or "false", so every launch overwrites the previous
        // value.
        if (NaturalStateManager.isNewUser()){
            OneSignal.sendTag("new_user_push_tag","true")
        }else{
            OneSignal.sendTag("new_user_push_tag","false")
        }

        // While the flag is unset, attribution starts and splashPermission runs, and startupFlow
        // is not called here. Otherwise the language check, startupFlow and the notify_enable
        // event run in that order.
        if (!PrefsUtils.getPreferences().getBoolean("SP_Permission_dialog_show", false)) {
            // Launched on a new IO scope that is not tied to this activity, so it keeps running
            // after finish().
            CoroutineScope(Dispatchers.IO).launch(block = AttributionFetchJob())
            // launchWhenStarted holds the block until the activity reaches STARTED, so
            // splashPermission never runs while it is still being created.
            lifecycleScope.launchWhenStarted { splashPermission() }
        } else {
            if (intent != null) {
                var languageSplashEnabled = false
                try {
                    // Only {"enable":1} turns the language splash on. An empty value, any other
                    // number, or text that is not JSON leaves it off.
                    var cloud = RemoteConfigManager2.getStringValue("language_splash_config")
                    if (TextUtils.isEmpty(cloud)) {
                        cloud = "{\"enable\":0}"
                    }
                    val jsonObject = JSONObject(cloud)
                    val enable = jsonObject.optInt("enable")
                    languageSplashEnabled = enable == 1
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                if (!languageSplashEnabled) {
                    // With the language splash off and an intent marked restart_by_language_set,
                    // the runtime is released and MainActivity opens directly. The return skips
                    // startupFlow, attribution and the notify_enable event.
                    val restartByLanguageSet = intent.getBooleanExtra("restart_by_language_set", false)
                    if (restartByLanguageSet) {
                        AppContextHolder.getRuntime().release()
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                        return
                    }
                }
            }
            // Runs before the attribution job is launched, although that job then runs
            // concurrently on IO.
            startupFlow()
            CoroutineScope(Dispatchers.IO).launch(block = AttributionFetchJob())

            EventTracker.getInstance().logEventWithParams(
                "notify_enable",
                hashMapOf(
                    "scene" to "splash_second_enter",
                    "version" to Build.VERSION.SDK_INT.toString(),
                    "enable" to NotificationRetention.isNotificationEnabled(this).toString()
                )
            )
        }
    }

    /**
     * Two kinds of URI are handled. Those containing the package name with a non-empty path get
     * push-click statistics (unless the path contains "Widget") and are routed by path. Those
     * containing "estory" are only recorded as a normal deep link. When isNextPage is false,
     * routing just records the path; when it is true, it also opens the main page and finishes
     * this activity.
     */
    fun handleDeepLink(intent: Intent?, isNextPage: Boolean) {
        val data = intent?.data
        Log.d("DeepLinkManager", "handleOneSignal data = $data")
        if (data != null && data.toString().contains(packageName) && !TextUtils.isEmpty(data.path)) {
            val path = data.path
            Log.d("DeepLinkManager", "handleOneSignal path = $path")
            // Push click statistics for every app link except widget links
            if (path?.contains("Widget") != true) {
                var dramaType : String?
                var message : String?
                var messageId : String?
                var from : String?
                var configType: String?

                val jumpType = Logger.getJumpType(data.path)
                configType = data.getQueryParameter("type")
                message = data.getQueryParameter("message")
                dramaType = data.getQueryParameter("drama_type")
                messageId = data.getQueryParameter("messageId")
                from = data.getQueryParameter("from")

                // "type" and "message" are added only when a type is present. Otherwise configType
                // becomes "0", which reaches reportPush but not the logged params.
                val params = HashCombiner.of("jumpType", jumpType)
                if (!configType.isNullOrEmpty()) {
                    Log.d(
                        "marlow",
                        "handleOneSignal statNotificationClick configType=" + configType + " message =" + message
                    )
                    params.put("type", configType)
                    params.put("message", message)
                } else {
                    configType = "0"
                }
                params.put("dramaType", dramaType)
                params.put("messageId", messageId)
                params.put("from", from)

                // Both defaults are applied after the params map is built, so push_click may carry
                // a null messageId while reportPush receives "" and "UNKONW". A null message stays
                // null in the map only when a type is present.
                if (message.isNullOrEmpty()) {
                    message=""
                }
                EventTracker.getInstance().logEventWithParams("push_click", params)
                if (messageId == null) {
                    messageId = "UNKONW"
                }
                EventReporter.reportPush(NotifyEventType.click,
                    configType,
                    message,
                    data.toString(),
                    messageId)
                // A click counter kept in preferences named after the package is incremented with
                // a read, add 1, write sequence. apply() writes asynchronously; for example, a
                // stored 2 becomes 3. The next stay notification is then scheduled.
                if (TextUtils.equals(from, "local_stay")) {
                    val v = AppContextHolder.getContext()
                        .getSharedPreferences(AppContextHolder.getContext().getPackageName(),
                            Context.MODE_PRIVATE)
                        .getInt("notify_recommend_click_index", 0) + 1
                    AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().getPackageName(),
                            Context.MODE_PRIVATE).edit()
                        .putInt("notify_recommend_click_index", v)
                        .apply()
                    // Schedule the next push
                    StayNotifyManager.launchNotifyJob(DramaApplication.instance)
                }
            }

            // The checks run in order and use case-sensitive substring matching, so a path
            // containing both "Widget" and "Shorts" takes the Widget branch. Widget, Shorts and
            // Task open main page index 1, while Detail and Main open index 0.
            if (path?.contains("Widget") == true){
                AppPath.setDefaultPath(data.toString(),data.toString())
                val from = data.getQueryParameter("from")
                EventTracker.getInstance().logEventWithValue("widgets_click", from)

                if(isNextPage){
                    MainActivityLauncher.openMainPage(this,1)
                    finish()
                }
            }
            else if (path?.contains("Detail") == true||path?.contains("Main") == true){
                AppPath.setDefaultPath(data.toString(),data.toString())
                if (isNextPage){
                    MainActivityLauncher.openMainPage(this,0)
                    finish()
                }
            }
            else if (path?.contains("Shorts") == true){
                AppPath.setDefaultPath(data.toString(),data.toString())
                if (isNextPage){
                    MainActivityLauncher.openMainPage(this,1)
                    finish()
                }
            } else if (path?.contains("Task") == true){
                AppPath.setDefaultPath(data.toString(),data.toString())
                if (isNextPage){
                    MainActivityLauncher.openMainPage(this,1)
                    finish()
                }
            }
        }else if (data?.toString()?.contains("estory") == true){
            AppPath.setPath(data.toString(),DeepLinkType.normal_deeplink,data.toString())
        }
    }

    /**
     * Re-reads the cold time rather than reusing the value from init, so a config fetched since
     * construction takes effect. i is the progress value the bar starts from.
     */
    internal fun startColdCountdown(i: Int) {
        waitingTime = try {
            var cloud = RemoteConfigManager2.getStringValue("cold_splash_waiting_time")
            if (TextUtils.isEmpty(cloud)) cloud = "{\"time\":12000}"
            JSONObject(cloud).optInt("time")
        } catch (e: Exception) {
            e.printStackTrace()
            12000
        }
        startProgressAnimation(i)

        countDownTimer = SplashTimer(this, waitingTime.toLong(), TIMER_COLD).start()
    }

    /**
     * waitingTime must already be set. Progress counts in 10 ms units: for 12000 ms the max is
     * 1200, and the bar animates from the start value up to 1200 over 12000 ms. With a waitingTime
     * of 0, both the max and the duration are 0.
     */
    private fun startProgressAnimation(i: Int) {
        mBinding.bottomLogo.visibility = View.VISIBLE
        mBinding.splashProgress.max = (waitingTime / 10)
        val ofInt = ObjectAnimator.ofInt(mBinding.splashProgress, "progress", i, waitingTime / 10)
        ofInt.duration = waitingTime.toLong()
        ofInt.start()
        this.animator = ofInt
    }
    
    /**
     * The body is empty, so back presses do nothing on this screen. The annotation silences lint's
     * check for the missing super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }
    
    /**
     * Cancelled before super.onDestroy so that neither the timer's onFinish nor animation updates
     * run after destruction. Either field may be null if no countdown started.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        animator?.cancel()
        super.onDestroy()
    }
    
    /**
     * A Facebook app link carrying a non-empty target_url is recorded as an fb deep link. Any
     * exception in that lookup is swallowed, so AppLinkCoroutine is still launched with the new
     * intent either way.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        EventTracker.getInstance().logEventWithValue("splash_show", "splash_show_intent")
        try {
            val appLinkData = AppLinks.getAppLinkData(intent)
            if (appLinkData != null) {
                if (appLinkData.containsKey("target_url")) {
                    val target_url = appLinkData.getString("target_url")
                    val length = target_url?.length
                    if (length != null) {
                        if (length > 0) {
                            AppPath.setPath(target_url.toString(),DeepLinkType.fb,target_url.toString())
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
        lifecycleScope.launch(block = AppLinkCoroutine(this, intent, null))
    }

    fun next() {
        MainActivityLauncher.openMainPage(this, 0)
        finish()
    }

    /**
     * Config loading runs on UserSessionManager's lazily created scope, so it outlives this
     * activity. Creating the lazy value here is what builds that scope.
     */
    internal fun startupFlow() {
        val sessionManager = UserSessionManager.getInstance()
        val configLoadCallback = ConfigLoadCallback(this, 16)
        sessionManager.lazyScope.value.launch(block = ConfigLoadCoroutine(sessionManager, configLoadCallback, null))
        // When the activity is not the task root, it was opened on top of an existing task. This
        // hot branch uses "hot_splash_waiting_time" (default 8000; {} gives 0) and starts the
        // progress bar. It then either runs the hot timer or finishes at once when SplashAdManager
        // refuses a splash ad. Either way it returns before any deep-link or Facebook handling.
        if (!isTaskRoot) {
            waitingTime = try {
                var cloud = RemoteConfigManager2.getStringValue("hot_splash_waiting_time")
                if (TextUtils.isEmpty(cloud)) cloud = "{\"time\":8000}"
                JSONObject(cloud).optInt("time")
            } catch (e: Exception) {
                e.printStackTrace()
                8000
            }
            startProgressAnimation(0)
            if (SplashAdManager.getInstance(this).canShowSplashAd()) {
                countDownTimer = SplashTimer(this, waitingTime.toLong(), TIMER_HOT).start()
            } else {
                finish()
            }
            return
        }
        // Called with false, so the launch URI is only recorded and reported; this call never
        // opens a page.
        handleDeepLink(this.getIntent(), false)
        try {
            // Facebook initialization and the deferred app-link fetch run inside a catch that
            // swallows every exception, so a failure there does not stop the startup flow.
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
            AppLinkData.fetchDeferredAppLinkData(this, MultiModeFactory(10))
        } catch (e: Exception) {

        }
        // Invoked with true only when notifications are off and the user has not been marked as
        // denying forever; in every other case it receives false.
        val flowStartCallback = SplashStartupCallback(this, 0)

        if (!NotificationRetention.isNotificationEnabled(this) &&
            !AppUtils4.getPreferences().getBoolean("notify_permission_deny_forever", false)
        ) {
            flowStartCallback.invoke(true)
        } else {
            flowStartCallback.invoke(false)
        }
        // Observed with this activity as the lifecycle owner, so the mode-1 callback receives
        // values only while the activity is started and stops at destroy.
        notifyPermissionLiveData.observe(
            this,
            LiveDataObserver(
                SplashStartupCallback(
                    this, 1
                )
            )
        )

        lifecycleScope.launch { runIoTask() }
    }

    companion object {
        /**
         * Mode flags passed to SplashTimer, telling it whether the countdown came from the cold
         * path or the hot path.
         */
        private const val TIMER_COLD = 0
        private const val TIMER_HOT = 1
    }
}

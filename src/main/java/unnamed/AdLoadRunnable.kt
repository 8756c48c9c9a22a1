package unnamed

import android.text.TextUtils
import android.util.Log
import com.appsflyer.internal.AFj1sSDK
import com.zenvovia.happy.look.ad.config.AllRemotePidListConfig
import com.facebook.appevents.AnalyticsUserIDStore
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.iap.`InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2`
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.SuggestedEventsManager
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.vungle.ads.AnalyticsClient
import kotlin.collections.CollectionsKt

// Runs one of several deferred tasks, chosen by kind
class AdLoadRunnable(val kind: Int) : Runnable {
    override fun run() {
        // Any kind outside 0 to 24 falls through to the else branch.
        when (kind) {
            0 -> ANRDetector.a()
            1 -> ActivityLifecycleTracker.c()
            2 -> {
                // The list starts with the default reward pid. Remote includes are appended first
                // and excludes are removed afterwards. Because of that order, an exclude can also
                // drop the default or an included pid. A null config leaves only the default.
                val list = arrayListOf("pid_reward_global")
                val config = AllRemotePidListConfig.get()
                if (config != null) {
                    val rewardIncludePidList = config.rewardIncludePidList
                    if (rewardIncludePidList != null) {
                        list.addAll(CollectionsKt.p0(rewardIncludePidList))
                    }
                    val rewardExcludePidList = config.rewardExcludePidList
                    if (rewardExcludePidList != null) {
                        // removeAll drops every occurrence of a matching pid, including duplicates
                        // added by the include list.
                        list.removeAll(CollectionsKt.p0(rewardExcludePidList))
                    }
                }
                // Elements are replaced with set(), which does not change the list's size, so
                // iterating while writing stays valid. A pid that resolves to null keeps its
                // original value.
                list.forEachIndexed { index, pid ->
                    val resolved = AdPidHelper.resolvePid(pid)
                    if (resolved != null) {
                        list[index] = resolved
                    }
                }
                Log.d("AdHelper", "get allRewardPidList: local pid list $list")
                Logger.log("AdHelper", "start loadAllRewardAd : $list")
                val context = App.ctx
                Log.d("AdRewardHelper", "loadAllRewardAd with pid list " + TextUtils.join(",", list))
                // Reward pids go to the shared preloader under the "reward" key. Native and splash
                // pids use their own keys.
                AdPreloader.getInstance(context).preload("reward", list)
            }
            3 -> {
                val s = RemoteConfig.getString(RemoteKey.AB_Admob_preload_1118)
                // Only the exact, case-sensitive string "Enable" picks the single preload pid. Any
                // other value, including an empty one, uses the back and unlock pair.
                val list = if (s == "Enable") {
                    arrayListOf("pid_int_global_preload")
                } else {
                    arrayListOf("pid_int_global_back", "pid_int_global_unlock")
                }
                val config = AllRemotePidListConfig.get()
                if (config != null) {
                    val intIncludePidList = config.intIncludePidList
                    if (intIncludePidList != null) {
                        list.addAll(CollectionsKt.p0(intIncludePidList))
                    }
                    val intExcludePidList = config.intExcludePidList
                    // Interstitial excludes are removed after includes, as in the reward list.
                    // They can therefore remove either default pid.
                    if (intExcludePidList != null) {
                        list.removeAll(CollectionsKt.p0(intExcludePidList))
                    }
                }
                list.forEachIndexed { index, pid ->
                    val resolved = AdPidHelper.resolvePid(pid)
                    if (resolved != null) {
                        list[index] = resolved
                    }
                }
                Log.d("AdHelper", "get allInterstitialPidList: local pid list $list")
                Logger.log("AdHelper", "start loadAllInterstitialAd :$list")
                // Interstitials are loaded through AdLoad, not through the preloader used by the
                // other ad types.
                AdLoad.loadInterstitials(App.ctx, list)
            }
            4 -> {
                Logger.log("AdHelper", "start loadAllNativeAd")
                val context = App.ctx
                val list = arrayListOf("pid_native_global")
                val config = AllRemotePidListConfig.get()
                if (config != null) {
                    val nativeIncludePidList = config.nativeIncludePidList
                    if (nativeIncludePidList != null) {
                        list.addAll(CollectionsKt.p0(nativeIncludePidList))
                    }
                    val nativeExcludePidList = config.nativeExcludePidList
                    if (nativeExcludePidList != null) {
                        list.removeAll(CollectionsKt.p0(nativeExcludePidList))
                    }
                }
                list.forEachIndexed { index, pid ->
                    val resolved = AdPidHelper.resolvePid(pid)
                    if (resolved != null) {
                        list[index] = resolved
                    }
                }
                Log.d("AdHelper", "get allNativePidList: local pid list $list")
                Logger.log("AdNativeHelper", "loadAllNativeAd with pid list " + TextUtils.join(",", list))
                AdPreloader.getInstance(context).preload("native", list)
            }
            5 -> {
                val s = RemoteConfig.getString(RemoteKey.AB_Admob_preload_1118)
                // The same remote switch as interstitials picks between the two default splash
                // pids.
                val list = if (s == "Enable") {
                    arrayListOf("pid_splash_global_preload")
                } else {
                    arrayListOf("pid_splash_global")
                }
                val config = AllRemotePidListConfig.get()
                if (config != null) {
                    val splashIncludePidList = config.splashIncludePidList
                    if (splashIncludePidList != null) {
                        list.addAll(CollectionsKt.p0(splashIncludePidList))
                    }
                    val splashExcludePidList = config.splashExcludePidList
                    if (splashExcludePidList != null) {
                        list.removeAll(CollectionsKt.p0(splashExcludePidList))
                    }
                }
                list.forEachIndexed { index, pid ->
                    val resolved = AdPidHelper.resolvePid(pid)
                    if (resolved != null) {
                        list[index] = resolved
                    }
                }
                Logger.log("AdHelper", "start loadAllSplashAd:$list")
                val context = App.ctx
                Logger.log("AdSplashHelper", "loadAllSplashAd with pid list " + TextUtils.join(",", list))
                AdPreloader.getInstance(context).preload("splash", list)
            }
            6 -> {
                AlarmManagerSchedulerBroadcastReceiver.a
            }
            7 -> AnalyticsClient.b()
            8 -> CrashlyticsWorker.c()
            9 -> `InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2`.b()
            10 -> `InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2`.a()
            11 -> InAppPurchaseAutoLogger.b()
            12 -> InAppPurchaseAutoLogger.a()
            13 -> MetadataIndexer.a()
            14 -> ModelManager.c()
            15 -> ModelManager.b()
            16 -> ModelManager.a()
            17 -> {
                // The stop flag is set before the log call, so it is already in place when the
                // message is written.
                FocusHandlerState.stopped = true
                com.onesignal.c0.a(LogLevel.DEBUG, "OSFocusHandler setting stop state: true", null)
            }
            18 -> SuggestedEventsManager.a()
            19 -> AFj1sSDK.f()
            20 -> AnalyticsUserIDStore.a()
            21 -> AppEventQueue.f()
            22 -> AppEventQueue.e()
            23 -> AppEventsLoggerImpl.Companion.b()
            24 -> UserDataStore.c()
            else -> com.applovin.impl.k7.c()
        }
    }
}

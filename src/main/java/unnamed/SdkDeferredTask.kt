/*
 * Runs one deferred static call, chosen by an integer fixed at construction, so one Runnable type
 * can be posted for many unrelated tasks. Each run takes exactly one branch of the when and
 * returns nothing. Because kind is a val, running the same instance again repeats the same branch.
 */
package unnamed

import com.appsflyer.internal.AFj1sSDK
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

/**
 * The library parts that stood merged in AdLoadRunnable under its name: deferred tasks of the
 * Facebook, AppsFlyer, Firebase, Vungle, OneSignal and AppLovin SDKs, called by renamed members.
 * kind picks the task; any kind outside 0, 1 and 6 to 24 falls through to the else branch.
 */
class SdkDeferredTask(val kind: Int) : Runnable {
    override fun run() {
        // The when covers every Int through its else, so no kind is ignored. For example, kind 3
        // matches no listed case and goes to the else call, as do 2, 4, 5 and any negative value.
        when (kind) {
            0 -> ANRDetector.a()
            1 -> ActivityLifecycleTracker.c()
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
                // The flag is set before the debug line is written, so the logged message reports
                // a state that is already in effect.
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

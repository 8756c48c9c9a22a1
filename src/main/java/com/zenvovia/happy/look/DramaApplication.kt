package com.zenvovia.happy.look

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import com.onesignal.OneSignal
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleHandler
import unnamed.AdManager
import unnamed.AppContextHolder
import unnamed.AppUtils
import unnamed.DeepLinkState
import unnamed.EventTracker
import unnamed.RemoteConfigManager2
import unnamed.ServiceLocator
import unnamed.SplashAdManager
import unnamed.runApplicationInit

class DramaApplication : Application(), Configuration.Provider {
    /** AppContext.deepLinkState: the deep link MainActivity is to follow next. */
    val deepLinkState = MutableStateFlow<DeepLinkState?>(null)

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = this
        AppContextHolder.init(this)
        ServiceLocator.init(this)
        // From the google-services values (res/values/google_services.xml), as the SDK's own start does.
        FirebaseApp.initializeApp(this)
        EventTracker.getInstance().firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        RemoteConfigManager2.initRemoteConfig(this)
        // From the manifest's Facebook app id and client token (res/values/facebook.xml), as the SDK's
        // own start (its FacebookInitProvider, which Robolectric does not create) does.
        FacebookSdk.sdkInitialize(this)
        // Push: OneSignal hands each message to the manifest's NotificationServiceExtension.
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
        // The local "stay" notification, when its remote config enables it and it is due.
        CoroutineScope(Dispatchers.IO).launch { runApplicationInit(this@DramaApplication, this) }
        registerActivityLifecycleCallbacks(SplashAdManager.getInstance(this))
        // The ad helper the reader's unlock, start and finish ask for.
        AppUtils.sharedCache = AdManager(0)
        // Mode 0 applies the chosen language to each new screen; mode 1 reports notifications turned on.
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler(0))
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler(1))
    }

    /** WorkManager (which OneSignal runs its messages on) starts on demand in the app's own process. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    companion object {
        lateinit var instance: DramaApplication
        lateinit var appContext: Context

        /** Debug switch read by logging and the debug settings; off in this build. */
        @JvmField
        var sdkFlag = false

        @JvmField
        var debug = false

        @JvmField
        var balance = false

        /** Set by the splash once its startup checks have passed. */
        @JvmField
        var ready = false
    }
}

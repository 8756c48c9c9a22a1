package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The Firebase Remote Config instance that RemoteConfigManager2.initRemoteConfig sets at process start. */
object RemoteConfigHolder {
    lateinit var remoteConfig: FirebaseRemoteConfig
}

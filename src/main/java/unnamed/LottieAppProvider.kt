/*
 * Supplies Context-bound helpers: the Lottie network cache folder, a connectivity manager, the
 * intents that open a notification, and config string lookup. getConfigValue first asks Firebase
 * Remote Config for the key with a preference-chosen suffix, then for the bare key, then reads a
 * bundled asset of that name. It logs which source answered. The companion's getRemoteConfigString
 * reads Firebase through reflection and returns null on any failure.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.text.TextUtils
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.onesignal.NotificationOpenedReceiver
import java.io.File

/**
 * Behaviour switches on type. Only the Context constructors set context, so an instance built from
 * type alone throws UninitializedPropertyAccessException in any method that reads context.
 * Its Glide stream and model-loader parts are in LottieAppProviderLibraryParts (left out).
 */
internal class LottieAppProvider : LottieNetworkCacheProvider {
    private lateinit var context: Context
    private var type: Int = 0

    constructor(context: Context) {
        this.type = 3
        this.context = context
    }

    constructor(type: Int) {
        this.type = type
    }

    constructor(context: Context, type: Int) {
        this.type = type
        this.context = context
    }

    fun get(): Any? {
        // The cast is to a nullable type, so a null service result comes back as null instead of
        // throwing.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    override fun getCacheDir(): File {
        // The folder name is fixed, so every instance uses the same subfolder of the app cache
        // directory.
        return File(context.cacheDir, "lottie_network_cache")
    }

    internal fun createNotificationIntent(notificationId: Int): Intent {
        // The notification id is carried as the androidNotificationId extra for the receiver to
        // read.
        val intent = Intent(context, NotificationOpenedReceiver::class.java)
                .putExtra("androidNotificationId", notificationId)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    internal fun createPendingIntent(notificationId: Int, oneSignalIntent: Intent): PendingIntent {
        // The notification id is the request code, so each id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras when an id is reused.
        return PendingIntent.getActivity(context, notificationId, oneSignalIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
                        or PendingIntent.FLAG_IMMUTABLE)
    }

    fun getConfigValue(suffixedId: String): String? {
        var source = "none"
        val context = context
        var suffix: String? = ""
        // If the preference is missing or empty, or reading preferences throws, the suffix stays
        // empty.
        try {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val userSuffix = preferences.getString("pref_remote_suffix", null)
            if (!TextUtils.isEmpty(userSuffix)) {
                suffix = userSuffix
            }
        } catch (ignored: Exception) {
        }
        val generatedSuffix2 = RemoteKeys.withSuffix(suffixedId, suffix)
        var ret = getRemoteConfigString(generatedSuffix2)
        // The bare key is retried only when it differs from the suffixed key, so the same remote
        // lookup is never repeated.
        if (TextUtils.isEmpty(ret) && !TextUtils.equals(suffixedId, generatedSuffix2)) {
            ret = getRemoteConfigString(suffixedId)
        }
        // A remote value wins. The asset named after the bare key is read only when both remote
        // reads are empty. If the asset is empty too, source stays none.
        if (TextUtils.isEmpty(ret)) {
            ret = AppUtils.readAsset(context, suffixedId)
            if (!TextUtils.isEmpty(ret)) {
                source = "locale"
            }
        } else {
            source = "remote"
        }
        Logger2.log("simple_config", "config[" + source + "] : " + suffixedId
                + " , value : " + ret)
        return ret
    }

    companion object {
        @JvmField
        var instance : LottieAppProvider?=null;
        @JvmStatic
        fun getRemoteConfigString(key: String): String? {
            var value: String? = null
            var errMsg: String? = null
            try {
                val remoteConfigClazz = FirebaseRemoteConfig::class.java
                // Errors such as a missing class or method are caught below, including Error
                // subclasses, and leave value null.
                val devGetter = remoteConfigClazz.getMethod("getInstance")
                val instance = devGetter.invoke(null)
                val valueGetter = remoteConfigClazz.getMethod("getString", String::class.java)
                value = valueGetter.invoke(instance, key) as String?
            } catch (e: Exception) {
                errMsg = e.toString()
            } catch (e: Error) {
                errMsg = e.toString()
            }

            // Failures are only logged, and the caller receives null.
            if (!TextUtils.isEmpty(errMsg)) {
                Logger2.log("simple_config", "get config error : $errMsg")
            }
            return value
        }
    }
}

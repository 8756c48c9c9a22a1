package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.text.TextUtils
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.onesignal.NotificationOpenedReceiver
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Behaviour switches on type. Only the Context constructors set context, so an instance built from
 * type alone throws UninitializedPropertyAccessException in any method that reads context.
 */
internal class LottieAppProvider : Headers3, FetcherSource, LottieNetworkCacheProvider, ProviderSource {
    private lateinit var context: Context
    private var type: Int = 0

    constructor(context: Context) {
        // Type 3 falls into the else branches, so it works with InputStream and builds its fetcher
        // from the registry.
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

    override fun get(): Any? {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    @Throws(IOException::class)
    override fun close3(`is`: Any?) {
        when (type) {
            // Only type 1 handles AssetFileDescriptor. Passing the other stream kind throws
            // ClassCastException.
            1 -> (`is` as AssetFileDescriptor).close()
            else -> (`is` as InputStream).close()
        }
    }

    override fun getStreamClass(): Class<*> {
        when (type) {
            1 -> return AssetFileDescriptor::class.java
            else -> return InputStream::class.java
        }
    }

    override fun openRawResource(res: Resources, resId: Int, theme: Resources.Theme?): Any {
        val ret: Any
        when (type) {
            1 -> ret = res.openRawResourceFd(resId)
            else -> ret = res.openRawResource(resId)
        }
        return ret
    }

    override fun getCacheDir(): File {
        return File(context.cacheDir, "lottie_network_cache")
    }

    override fun createFetcher(registry: ModelRegistry): ModelLoader<*, *> {
        when (type) {
            5 -> return AssetLoader(context, 0)
            6 -> return AssetLoader(context, 2)
            1 -> return ByteStreamLoader(context, this)
            2 -> return ByteStreamLoader(context, this)
            else -> {
                // This wraps a registry-built fetcher for Int to AssetFileDescriptor instead of
                // this provider.
                val fetcher = registry.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
                return ByteStreamLoader(context, fetcher)
            }
        }
    }

    internal fun createNotificationIntent(notificationId: Int): Intent {
        val intent = Intent(context, NotificationOpenedReceiver::class.java)
                .putExtra("androidNotificationId", notificationId)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    internal fun createPendingIntent(notificationId: Int, oneSignalIntent: Intent): PendingIntent {
        // Using notificationId as the request code keeps one PendingIntent per notification.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same id.
        return PendingIntent.getActivity(context, notificationId, oneSignalIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
                        or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        @JvmField
        var instance : LottieAppProvider?=null;
    }
}

/*
 * Puts several library callbacks into one class; the constructor's type matters only in
 * createLoader. The main logic is the AppsFlyer conversion callback. On a first launch it records
 * organic or non-organic attribution, sets the app path from the first accepted deep link (falling
 * back to template links), and tracks the raw data as JSON. On later launches within twelve hours
 * of install it only updates the attribution source. Several overrides are empty; the rest adapt
 * Glide loaders, media openers and Rx errors, and the companion holds three prebuilt instances and
 * level-tagged log helpers.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.fragment.app.FragmentActivity
import com.appsflyer.AppsFlyerConversionListener
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import kotlin.Pair
import kotlin.text.Regex

/**
 * The library parts that stood merged in DeepLinkHandler under its name: AppsFlyer's conversion
 * listener of another version, Glide's model loaders and byte-buffer converter, the media-retriever
 * openers, Rx's error hook and OneSignal's log calls. The type chosen at construction picks the
 * loader built by createLoader: 3 gives the shared loader, 20 a descriptor loader, anything else a
 * URL stream loader.
 */
class DeepLinkHandlerLibraryParts(@JvmField val type: Int) : LoaderFactory, AppsFlyerConversionListener,
    ByteConverter, MediaSourceInitializer, ValueConsumer, Releasable, BitmapProcessor, kotlin.coroutines.f, TaskFactory {

    /**
     * The argument is cast to Throwable, so anything else throws ClassCastException; the wrap
     * hands it to AppUtils.onError as an unhandled Rx error.
     */
    override fun accept(throwable: Any) {
        AppUtils.onError(OnErrorNotImplementedException(throwable as Throwable))
    }

    override fun release() {
    }

    override fun onConversionDataFail(errorMessage: String?) {
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        // Every exception in the body, including a failed cast, is swallowed here and ends the
        // callback without any effect past that point.
        try {
            Logger.log("DeepLinkManager", "onConversionDataSuccess $conversionData")
            if (conversionData == null) return

            // Runs for any non-null data, even when is_first_launch is missing and the method
            // returns on the next line.
            ServiceLocator.prepare()
            if (!conversionData.containsKey("is_first_launch")) return
            // A value that is not a Boolean, such as the string "true", throws here and the catch
            // below ends the callback.
            val isFirst = conversionData["is_first_launch"] as Boolean

            // 1. 新用户逻辑
            if (isFirst) {
                // A first launch without af_status records nothing.
                if (conversionData.containsKey("af_status")) {
                    val status = conversionData["af_status"].toString()
                    if (status.equals("Organic", ignoreCase = true)) {
                        ServiceLocator.setAttributionSource(status)
                    } else {
                        // 非自然量
                        val context = AppContextHolder.getContext()
                        val packageName = AppContextHolder.getContext().packageName
                        val sharedPreferences: SharedPreferences = context.getSharedPreferences(packageName, 0)
                        // Stored in the preferences file named after the package, mode 0
                        // (private), as a plain flag separate from the attribution source.
                        sharedPreferences.edit().putString("sp_organic_value", "non_organic").apply()
                        // 深链优先级
                        val mediaSource = conversionData["media_source"]?.toString() ?: "Non-organic"
                        val deepLinkValue = conversionData["deep_link_value"]?.toString() ?: ""
                        val deepLinkSub6 = conversionData["deep_link_sub6"]?.toString() ?: ""
                        val afDp = conversionData["af_dp"]?.toString() ?: ""
                        val adset = conversionData["af_adset"]?.toString() ?: ""
                        if (mediaSource.isNotEmpty()) {
                            ServiceLocator.setAttributionSource(mediaSource)
                        }
                        var handled = false
                        // Candidates are tried in the order deep_link_value, deep_link_sub6,
                        // af_dp; the first one ServiceLocator accepts becomes the path and is also
                        // passed as the value.
                        if (ServiceLocator.isDeepLink(deepLinkValue)) {
                            AppPath.setPath(deepLinkValue, DeepLinkType.af_conversion, deepLinkValue)
                            handled = true
                        }
                        if (!handled && ServiceLocator.isDeepLink(deepLinkSub6)) {
                            AppPath.setPath(deepLinkSub6, DeepLinkType.af_conversion, deepLinkSub6)
                            handled = true
                        }
                        if (!handled && ServiceLocator.isDeepLink(afDp)) {
                            AppPath.setPath(afDp, DeepLinkType.af_conversion, afDp)
                            handled = true
                        }

                        // Template links are tried only when no direct link matched, in the order
                        // campaign, af_ad, af_adset, each stopping the chain once it reports
                        // success.
                        if (!handled) {
                            handled = DeepLinkHandler.handleTemplateLink("campaign", conversionData)
                        }
                        if (!handled) {
                            handled = DeepLinkHandler.handleTemplateLink("af_ad", conversionData)
                        }
                        if (!handled) {
                            handled = DeepLinkHandler.handleTemplateLink("af_adset", conversionData)
                        }
                        // Tracked on every non-organic first launch, whether or not any link was
                        // handled.
                        val af = GsonHolder.gson().toJson(conversionData)
                        EventTracker.getInstance().track("af_conversion_data", mapOf(Pair("af_conversion_data", af)))
                    }
                }
            } else {
                val installTime = AppUtils5.installTime()
                val now = System.currentTimeMillis()
                // 43,200,000 ms. Installed 11 hours ago: 39,600,000 ≤ limit, so the source is
                // updated; installed 13 hours ago: 46,800,000 > limit, nothing happens.
                val twelveHours = 12 * 60 * 60 * 1000L
                if (now - installTime <= twelveHours) {
                    val status = conversionData["af_status"]?.toString() ?: ""
                    if (status.equals("Organic", ignoreCase = true)) {
                        // The early return keeps the media-source update below from overriding an
                        // organic status.
                        ServiceLocator.updateAttributionSource(status)
                        return
                    }
                    val mediaSource = conversionData["media_source"]?.toString() ?: "Non-organic"
                    ServiceLocator.updateAttributionSource(mediaSource)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun initRetriever(
        retriever: MediaMetadataRetriever,
        resource: Any
    ) {
        // The resource must be a ParcelFileDescriptor, or the cast throws.
        retriever.setDataSource((resource as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * INSTANCE_3 gets the shared loader and ignores the registry. INSTANCE_1 and INSTANCE_2 fall
     * through to the URL stream loader. Type 20 wraps the registry's Uri to AssetFileDescriptor
     * loader.
     */
    override fun createLoader(multiFactory: LoaderRegistry): DataLoader {
        return when (type) {
            3 -> SharedLoader.INSTANCE
            20 -> DescriptorLoader(
                multiFactory.loaderFor(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                ), 0
            )

            else -> StreamUrlLoader(
                multiFactory.loaderFor(
                    ImageUrl::class.java,
                    InputStream::class.java
                )
            )
        }
    }

    /**
     * Pairs with convert below, which produces the ByteBuffer this class names.
     */
    override fun dataClass(): Class<ByteBuffer> {
        return ByteBuffer::class.java
    }

    override fun onBitmapsReady(
        first: Bitmap?,
        second: Bitmap?
    ) {
    }

    override fun onAttributionFailure(errorMessage: String?) {
    }

    override fun attach(activity: FragmentActivity) {
    }

    // Lazily creates the shared instance with double-checked locking
    fun obtainSharedInstance(): SharedInstance {
        // The first read takes no lock, so callers after creation skip synchronization.
        val current = SharedInstance.instance
        if (current == null) {
            // The lock is the handler class, shared by all handler instances. The second read inside
            // it lets a waiting caller return the instance the first caller created.
            synchronized(DeepLinkHandlerLibraryParts::class.java) {
                var created = SharedInstance.instance
                if (created == null) {
                    created = SharedInstance()
                    SharedInstance.instance = created
                }
                return created
            }
        }
        return current
    }

    /**
     * ByteBuffer.wrap shares the array, so later writes to bytes show in the buffer.
     */
    override fun convert(bytes: ByteArray): Any {
        return ByteBuffer.wrap(bytes)
    }

    /**
     * A null map logs nothing; otherwise one line is logged per entry.
     */
    override fun onAppOpenAttribution(result: Map<String?, String?>?) {
        if (result != null) {
            for (entry in result.entries) {
                Logger.log(
                    "DeepLinkManager",
                    "onAppOpen_attribute: ${entry.key} = ${entry.value}"
                )
            }
        }
    }

    /**
     * Each call returns a new CapacityTask with 16; nothing is cached.
     */
    override fun call(): Task2 {
        return CapacityTask(16)
    }

    /**
     * Always reports the bitmap as not processed.
     */
    override fun processBitmap(context: Context, filePath: Bitmap?, digest: Float): Boolean {
        return false
    }

    @Throws(
        IOException::class
    )
    override fun initExtractor(
        retriever: MediaExtractor,
        byte: Any
    ) {
        // Same cast rule as initRetriever: anything but a ParcelFileDescriptor throws.
        val pfd = byte as ParcelFileDescriptor
        retriever.setDataSource(pfd.fileDescriptor)
    }

    companion object {
        /**
         * Prebuilt with types 1, 2 and 3; only 3 changes what createLoader returns.
         */
        @JvmField
        val INSTANCE_1 = DeepLinkHandlerLibraryParts(1)

        @JvmField
        val INSTANCE_2 = DeepLinkHandlerLibraryParts(2)

        @JvmField
        val INSTANCE_3 = DeepLinkHandlerLibraryParts(3)

        /**
         * The helpers differ only in log level; only the two-argument logError passes an
         * exception, the others pass null.
         */
        @JvmStatic
        fun logDebug(msg: String) {
            com.onesignal.c0.a(LogLevel.DEBUG, msg, null)
        }


        @JvmStatic
        fun logError(msg: String) {
            com.onesignal.c0.a(LogLevel.ERROR, msg, null)
        }

        @JvmStatic
        fun logError(msg: String, e: Exception) {
            com.onesignal.c0.a(LogLevel.ERROR, msg, e)
        }


        @JvmStatic
        fun logVerbose(msg: String) {
            com.onesignal.c0.a(LogLevel.VERBOSE, msg, null)
        }

        @JvmStatic
        fun logWarning(msg: String) {
            com.onesignal.c0.a(LogLevel.WARN, msg, null)
        }
    }
}

/*
 * Implements several library callback interfaces in one class and keeps push-token state in its
 * companion. The file opener hands out read-only ParcelFileDescriptors, which close later
 * releases. Push registration stores the listener and starts PushRegisterTask on a new thread. A
 * token that then arrives through onPushTokenReceived is passed on only while a listener is
 * stored. onPushTokenRegistered writes the status and token into OneSignal's c0 fields and its
 * subscription state.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.util.Log
import android.widget.ImageView
import kotlinx.coroutines.launch
import coil.memory.MemoryCache
import org.slf4j.spi.MDCAdapter
import java.io.File
import java.io.IOException

/**
 * The library parts that stood merged in AppHelper under its name: Coil's memory-cache stubs,
 * Glide's file opener, model-loader factory and animated-image encoder, slf4j's MDC adapter and
 * OneSignal's push registration (with its token callbacks on OneSignal's renamed c0), and the
 * detail image load that runs LoadImageBlock on AppEventBus's scope.
 */
class AppHelperLibraryParts(val kind: Int) : Headers3, FileSource, Storage, ErrorListener, FileEncoder, MDCAdapter, PushRegistration {

    override fun trimMemory(i: Int) {
    }

    /**
     * get returns null for every key and set stores nothing, so every cache lookup misses.
     */
    override fun get(key: MemoryCache.Key): CacheValue? {

        return null
    }

    /**
     * obj must be the descriptor open returned, or the cast throws.
     */
    override fun close(obj: Any?) {

        val pfd = obj as ParcelFileDescriptor;
        pfd.close();

    }

    override fun open(file: File): Any? {
        return ParcelFileDescriptor.open(file,  ParcelFileDescriptor.MODE_READ_ONLY);
    }

    override fun getDataClass(): Class<ParcelFileDescriptor> {

        return ParcelFileDescriptor::class.java
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, metadata: Map<*, *>?, size: Int) {


    }

    override fun build(nr: MultiLoaderFactory): ModelLoader<Any?, Any?> {
        return SimpleModelLoader(AppHelperLibraryParts(5), 0) as ModelLoader<Any?, Any?>;
    }

    override fun encodeStrategy(ga: Options): Int {
        return 1;
    }

    override fun accept(abi: Any?) {
    }

    override fun registerForPush(context: Context?, id: String, listener: AppHelper?) {

        // Registration runs on its own thread, so this returns before any token arrives.
        AppHelperLibraryParts.listener = listener;
        Thread(PushRegisterTask(context, listener)).start();
    }

    override fun encode(obj: Any?, file: File?, ga: Options?): Boolean {
        val resource = obj as Resource<AnimatedImage?>;
        val sc = resource.get() as AnimatedImage;

        try {
            // Writes the decoder's raw bytes unchanged through a read-only view, so the decoder's
            // own buffer position is untouched. An IOException makes the encode report false.
            StreamUtils.toFile((sc.state.frameLoader as FrameLoader).decoder.rawData.asReadOnlyBuffer(), file);
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", Log.WARN)
            return false
        }
        return true;


    }

    companion object {

        private var listener: AppHelper? = null

        private var notified = false

        fun loadImage(imageView: ImageView, from: String, iscircle: Boolean? = null, binding: DetailDramaBinding? = null) {

            AppEventBus.scope.launch(block = LoadImageBlock(iscircle, binding, imageView, from))

        }

        fun onPushTokenReceived(reg: String) {
            // Tokens are dropped while no listener is stored.
            if(listener == null) return;
            notified = true;
            onPushTokenRegistered(1, reg);
        }

        fun onPushTokenRegistered(status: Int, reg: String?) {

            DeepLinkHandler.logDebug("registerForPushToken completed with id: " + reg + " status: " + status);

            // A failing status (below 1) replaces k only while no registration id exists and k is
            // 1 or below -6. A success replaces k only when k is below -6. For example, status -3
            // with k equal to 1 and no id sets k to -3.
            if (status < 1) {
                if (PushStateSync.current().registrationId() == null) {
                    if (com.onesignal.c0.k == 1 || com.onesignal.c0.k < -6) {
                        com.onesignal.c0.k = status;
                    }
                }
            } else if (com.onesignal.c0.k < -6) {
                com.onesignal.c0.k = status;
            }
            com.onesignal.c0.J = reg;
            com.onesignal.c0.L = true;

            var subscriptionState = com.onesignal.c0.j(com.onesignal.c0.b_3);
            if (reg != null) {
                // c and a.a change only when the token differs from c; a null token changes
                // neither.
                if (!reg.equals(subscriptionState.c)) {
                    subscriptionState.c = reg;
                    subscriptionState.a.a(subscriptionState);
                }
            }

            com.onesignal.c0.c();
        }

    }
}

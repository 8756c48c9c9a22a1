package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import coil.memory.MemoryCache
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.widget.WidgetHis
import com.zenvovia.happy.look.ui.widget.WidgetMyList
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.slf4j.spi.MDCAdapter
import java.io.File
import java.io.IOException
import java.util.UUID
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AppHelper(val kind: Int) : Headers3, FileSource, Storage, ErrorListener, FileEncoder, MDCAdapter, PushRegistration, ListCallback, MediaSourceReader {



    override fun trimMemory(i: Int) {
    }

    override fun get(key: MemoryCache.Key): CacheValue? {

        return null
    }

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
        return SimpleModelLoader(AppContextHolder(5), 0) as ModelLoader<Any?, Any?>;
    }

    override fun encodeStrategy(ga: Options): Int {
        return 1;
    }

    override fun accept(abi: Any?) {
    }

    override fun readTracks(extractor: MediaExtractor, ft: Any?) {

        val fl = (ft as AssetFileDescriptor);
        extractor.setDataSource(fl.getFileDescriptor(), fl.getStartOffset(), fl.getLength());

    }

    override fun registerForPush(context: Context?, id: String, listener: AppHelper?) {

        AppHelper.listener = listener;
        Thread(PushRegisterTask(context, listener)).start();
    }

    override fun onSingleListChanged(granted: ArrayList<*>) {

        try {
            val permit = granted[0] as String?;
            AppLogger.logEvent("checkNotificaitonOpen")

        } catch (e: Exception){}

    }

    override fun onDualListChanged(deniedForever: ArrayList<*>, denied: ArrayList<*>) {

        try {
            val permitForTrue = deniedForever[0] as String?;
            val permitForFalse = denied[0] as String?;

            AppLogger.logEvent("checkNotificaitonOpen")


        } catch (e: Exception){}

    }

    override fun encode(obj: Any?, file: File?, ga: Options?): Boolean {
        val resource = obj as Resource<AnimatedImage?>;
        val sc = resource.get() as AnimatedImage;

        try {
            StreamUtils.toFile((sc.state.frameLoader as FrameLoader).decoder.rawData.asReadOnlyBuffer(), file);
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", Log.WARN)
            return false
        }
        return true;


    }

    override fun readMetadata(retriever: MediaMetadataRetriever, ft: Any?) {
        val fl = (ft as AssetFileDescriptor);
        retriever!!.setDataSource(fl!!.getFileDescriptor(), fl!!.getStartOffset(), fl!!.getLength());

    }

    override fun toString(): String {
        return when (kind) {
            11 -> "EmptyConsumer"
            else -> super.toString()
        }
    }



    companion object {

        private var instance: AppHelper? = null

        private var fallback: AppHelper? = null

        private var listener: AppHelper? = null

        private var notified = false

        @Synchronized
        fun getInstance(): AppHelper? {
            if (instance == null) {
                synchronized(AppHelper::class.java) {
                    if (instance == null) instance = AppHelper(0)
                }
            }
            return instance
        }


        fun saveUniqueId(paramString: String) {
            val str = AppContextHolder.getContext().getPackageName()
            AppContextHolder.getContext().getSharedPreferences(str, 0).edit().putString("unique_id", paramString).apply()
        }
        fun nameUuid(name: String): String {
            return UUID.nameUUIDFromBytes(name.toByteArray()).toString()
        }

        fun loadImage(imageView: ImageView, from: String, iscircle: Boolean? = null, binding: DetailDramaBinding? = null) {

            AppEventBus.scope.launch(block = LoadImageBlock(iscircle, binding, imageView, from))

        }

        fun requestWidgetPin(context: Context, type: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(context, com.zenvovia.happy.look.ui.widget.WidgetReceiver::class.java).apply {
                    putExtra("type", type)
                    putExtra("from", "inapp")

                }

                val appWidgetManager = AppWidgetManager.getInstance(context)
                val provider = when (type) {
                    "mylist" -> WidgetMyList::class.java
                    "history" -> WidgetHis::class.java
                    "popular" -> com.zenvovia.happy.look.ui.widget.WidgetPopular::class.java
                    else -> com.zenvovia.happy.look.ui.widget.WidgetTool::class.java
                }

                val appWidgetProviderInfo = ComponentName(context, provider)

                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    RandomCore.Default.nextInt(50000) + 5000,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                appWidgetManager.requestPinAppWidget(
                    appWidgetProviderInfo,
                    null,
                    pendingIntent
                )

            }
        }

        fun onPushTokenReceived(reg: String) {
            if(listener == null) return;
            notified = true;
            onPushTokenRegistered(1, reg);
        }

        fun onPushTokenRegistered(status: Int, reg: String?) {

            DeepLinkHandler.logDebug("registerForPushToken completed with id: " + reg + " status: " + status);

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
                if (!reg.equals(subscriptionState.c)) {
                    subscriptionState.c = reg;
                    subscriptionState.a.a(subscriptionState);
                }
            }

            com.onesignal.c0.c();
        }

        fun updateWidgets(context: DramaApplication, calssz: Class<*>) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(
                ComponentName(context, calssz)
            )
            val updateIntent = Intent(context, calssz)
            updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(updateIntent)
        }
        val EMPTY_CONSUMER: AppHelper = AppHelper(2);

    }
}

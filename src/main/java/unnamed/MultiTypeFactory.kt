/*
 * One class implements several unrelated listener, storage, codec and media-source interfaces, and
 * kind affects only create: kind 14 yields a ByteBufferBuffer and any other value yields a SHA-256
 * MessageDigestSink. The stream members work as a pair: open returns a FileInputStream,
 * getDataClass reports InputStream, and close expects that same kind of stream back. ByteBuffer
 * data is written to a file by encode, or handed to MediaExtractor and MediaMetadataRetriever
 * through ByteBufferDataSource. The companion keeps a lazily created shared instance of kind 0,
 * two eagerly built instances, and an event logger.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil
import com.bytedance.applog.AppLog
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.youth.banner.listener.OnBannerListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class MultiTypeFactory(val kind: Int) : OnBannerListener<Any?>, RecommendTarget,
    Storage, MapperFunction, Decoder2, MediaSourceReader {

    override fun create(): Any {
        return when (kind) {
            14 -> ByteBufferBuffer()
            else -> try {
                // SHA-256 must be present on every Java platform, so this catch only rethrows the
                // checked exception as an unchecked one.
                MessageDigestSink(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

    override fun close(data: Any?) {
        // Null data fails at the !! with a NullPointerException, and a non-InputStream fails at
        // the cast with a ClassCastException.
        val stream = data as InputStream?
        stream!!.close()
    }

    override fun open(file: File): Any {
        val stream = FileInputStream(file)
        return stream
    }

    suspend fun isDetailAvailable(activity: DramaDetailActivityForB, key: String?): Boolean {
        if (key == null) return false
        // A null key returns false without switching threads; otherwise QueryTask runs on the IO
        // dispatcher and its Boolean is the result.
        return withContext(Dispatchers.IO) {
            QueryTask(activity, key)
        }
    }

    override fun OnBannerClick(data: Any?, position: Int) {
    }

    /**
     * @param byteBuffer The data to write.
     * @param file               The file to write the data to.
     * @return `true` if data was successfully written to the file
     * and `false` otherwise.
     */
    override fun encode(byteBuffer: Any, file: File, options: Options?): Boolean {
        val data: ByteBuffer = byteBuffer as ByteBuffer
        // A write failure surfaces only as false, and it is logged only when debug logging is
        // enabled for the ByteBufferEncoder tag.
        return try {
            ByteBufferUtil.toFile(data, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable(
                    "ByteBufferEncoder",
                    Log.DEBUG
                )
            ) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    override fun readTracks(extractor: MediaExtractor?, source: Any?) {
        // The source must be a ByteBuffer; readMetadata below applies the same wrapping to a
        // MediaMetadataRetriever.
        val inbuf: ByteBuffer = source as ByteBuffer
        extractor!!.setDataSource(ByteBufferDataSource(inbuf))
    }

    override fun readMetadata(retriever: MediaMetadataRetriever?, inbuf: Any?) {
        val source: ByteBuffer = inbuf as ByteBuffer
        retriever!!.setDataSource(ByteBufferDataSource(source))
    }

    override fun test(source: Any?): Boolean {
        // Always false, whatever the source is.
        return false
    }

    companion object {
        private var instance: MultiTypeFactory? = null

        /**
         * typeOne and typeTwo are separate from the lazily created shared instance, which has kind
         * 0.
         */
        val typeOne = MultiTypeFactory(1)

        val typeTwo = MultiTypeFactory(2)

        /**
         * Returns the lazily created shared instance.
         *
         * @return The shared instance.
         */
        @JvmStatic
        fun getInstance(): MultiTypeFactory {
            // The outer check skips the lock once the instance exists, and the inner check stops
            // two threads that both saw null from each creating one.
            if (instance == null) {
                synchronized(MultiTypeFactory::class.java) {
                    if (instance == null) {
                        instance = MultiTypeFactory(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun logEvent(event: String?) {
            // The event name becomes a JSON key mapped to "1" and is sent through
            // AppLog.onEventV3. Every exception in this block is swallowed, so the method never
            // throws to its caller.
            try {
                DramaApplication.instance.getApplicationContext()
                val params: JSONObject = JSONObject()
                try {
                    // A null or empty event leaves params empty, but the event is still sent.
                    if (!TextUtils.isEmpty(event)) {
                        params.put(event, "1")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AppLog.onEventV3(event, params)
                val bundle: Bundle = Bundle()
                throw NullPointerException()
            } catch (e: Exception) {
            }
        }
    }

    fun getCacheInstance(context: Context): SplashAdManager {
        // Reuses SplashAdManager's existing instance when present, and synchronizes on
        // SplashAdManager only when none exists yet.
        SplashAdManager.instance?.let { return it }
        synchronized(SplashAdManager) {
            var instance = SplashAdManager.instance
            // The re-check inside the lock stops two callers that both saw null from creating two
            // managers.
            if (instance == null) {
                val appContext = context.applicationContext
                instance = SplashAdManager(appContext)
                val startTime: Long = System.currentTimeMillis()
                // backgroundTimestamp is set before the instance is published, so any reader of
                // SplashAdManager.instance sees its creation time.
                instance.backgroundTimestamp = startTime
                SplashAdManager.instance = instance
            }
            return instance
        }
    }
}

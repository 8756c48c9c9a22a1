/*
 * Static helper set covering MD5 hex hashing, Gson parsing, stream and asset reading,
 * default-preference longs, clipboard, start-of-day time, version lookup and a VPN connectivity
 * check, plus request accounting on an AtomicLong. The counter pair addCapped and produced treats
 * Long.MAX_VALUE as a sticky unbounded value, and produced routes underflow through onError, which
 * hands the throwable to the current thread's uncaught-exception handler. Many helpers catch their
 * own exceptions and fall back to null, an empty string or false rather than throwing.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.work.Configuration
import androidx.work.WorkManager

import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponseWrap
import com.google.gson.Gson
import com.teltavik.estory.free.reader.dreame.gp.us.R

import io.ktor.http.BadContentTypeFormatException
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicLong

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.GlobalScope

object AppUtils {
    const val DEFAULT_FLAG = 0

    /**
     * Encodes the text as UTF-8 and delegates to the byte overload; a null input throws inside the
     * try and yields "" after logging.
     */
    @JvmStatic
    fun md5Hex(input: String?): String {
        var ret: String = ""
        try {
            ret = md5Hex(input!!.toByteArray(charset("utf-8")))
        } catch (e: Exception) {
            Logger2.error("error : $e")
        }
        return ret
    }

    /**
     * Produces 32 lowercase hex characters for the 16-byte digest, or "" when no MD5 digest can be
     * obtained.
     */
    @JvmStatic
    fun md5Hex(src: ByteArray): String {

        val md5: MessageDigest
        try {
            md5 = MessageDigest.getInstance("MD5")
        } catch (e: Exception) {
            Logger2.log("simple", "error : $e")
            return ""
        }

        val md5Bytes = md5.digest(src)
        val sb = StringBuffer()
        for (i in md5Bytes.indices) {
            // Masking undoes sign extension from Byte.toInt, so byte -1 becomes 255 and prints as
            // "ff" instead of a negative number.
            val temp = 0xFF and md5Bytes[i].toInt()
            // Pads values below 16 so every byte gives exactly two characters; 0x0A becomes "0a",
            // not "a".
            if (temp < 0x10) {
                sb.append("0")
            }
            sb.append(temp.toString(16))
        }
        return sb.toString()
    }

    /**
     * Codes not listed here, such as 0 or 3, fall through to "valid token".
     */
    @JvmStatic
    fun describeToken(type: Byte): String = when (type.toInt()) {
        127 -> "invalid token"
        1 -> "quotation mark '\"'"
        2 -> "string escape sequence '\\'"
        4 -> "comma ','"
        5 -> "colon ':'"
        6 -> "start of the object '{'"
        7 -> "end of the object '}'"
        8 -> "start of the array '['"
        9 -> "end of the array ']'"
        10 -> "end of the input"
        else -> "valid token"
    }

    /**
     * Returns null when the response list is null; null items stay null, and every other item
     * becomes a copy whose label comes from label_list matched on id, or null when no entry
     * matches.
     */
    @JvmStatic
    fun attachDramaLabels(response: TopNResponseWrap): ArrayList<TopNResponse?>? {
        // associateBy keeps the last entry for a repeated drama_intid, and a null label_list gives
        // an empty map, so every copied item then gets a null label.
        val labelMap = response.label_list?.toMutableList()?.associateBy { item -> item.drama_intid } ?: emptyMap()
        val list = response.list ?: return null
        return list.mapTo(ArrayList(list.size)) {
            it?.copy(
                label = labelMap[it.dramaIntId]?.label
            )
        }
    }

    /**
     * The label parameter is the copied text; the clip description is always the fixed string
     * "label".
     */
    @JvmStatic
    fun copyToClipboard(c: Context, label: String?) {
        val clipboardManager = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("label", label)
        clipboardManager.setPrimaryClip(clip)
    }

    /**
     * Lock-free add that retries until its compare-and-set succeeds; a count already at
     * Long.MAX_VALUE is left untouched.
     */
    @JvmStatic
    fun addCapped(requested: AtomicLong, n: Long) {
        while (true) {
            val current = requested.get()
            if (current == Long.MAX_VALUE) {
                return
            }
            var update = current + n
            // Overflow wraps to a negative sum, for example MAX_VALUE - 1 plus 5, so the result is
            // clamped to MAX_VALUE.
            if (update < 0) {
                update = Long.MAX_VALUE
            }
            // Fails when another thread changed the value after the read, in which case the loop
            // rereads and recomputes.
            if (requested.compareAndSet(current, update)) {
                return
            }
        }
    }

    /**
     * Counterpart of addCapped that subtracts items delivered, again leaving MAX_VALUE unchanged.
     */
    @JvmStatic
    fun produced(requested: AtomicLong, n: Long) {
        while (true) {
            val current = requested.get()
            if (current == Long.MAX_VALUE) {
                return
            }
            var update = current - n
            // With current 3 and n 5 the update is -2, which is reported through onError and
            // stored as 0; a failed compare-and-set retries and can report again.
            if (update < 0L) {
                onError(IllegalStateException("More produced than requested: " + update))
                update = 0L
            }
            if (requested.compareAndSet(current, update)) {
                return
            }
        }
    }

    /**
     * Reads 1 KB chunks until read returns 0 or -1, closes the stream, and decodes the bytes with
     * the platform default charset; any exception gives null.
     */
    @JvmStatic
    fun readStreamToString(stream: InputStream?): String? {
        if (stream == null) {
            return null
        }
        try {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            while (true) {
                val read = stream.read(buffer)
                if (read <= 0) {
                    break
                }
                output.write(buffer, 0, read)
            }
            stream.close()
            return String(output.toByteArray())
        } catch (e: Exception) {
            Logger2.error("error : $e")
            return null
        }
    }

    /**
     * A null context, null name or missing asset all end in the catch and return null.
     */
    @JvmStatic fun readAsset(context: Context?, assetName: String?): String? {
        try {
            val open: InputStream = context!!.assets.open(assetName!!)
            return readStreamToString(open)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Returns 0 when the key is absent; values are written by putSavedLong to the same default
     * preferences.
     */
    @JvmStatic fun getSavedLong(context: Context, key: String?): Long {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        return sharedPreferences.getLong(key, 0L)
    }

    @JvmStatic val EMPTY_BYTES = ByteArray(0)

    /**
     * A null becomes a NullPointerException, the listed exception types pass through unchanged,
     * and anything else is wrapped in UndeliverableException before printing and dispatch.
     */
    @JvmStatic
    fun onError(e: Throwable?) {
        var e = e
        if (e == null) {
            e = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
        } else {
            if (e !is OnErrorNotImplementedException && e !is MissingBackpressureException && e !is IllegalStateException && e !is NullPointerException && e !is IllegalArgumentException && e !is CompositeException) {
                e = UndeliverableException(e)
            }

        }

        e!!.printStackTrace()

        val currentThread = Thread.currentThread()
        // The handler is invoked directly rather than the error being thrown, so control returns
        // to the caller if the handler does not end the process.
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
    }


    /**
     * Local midnight of the current day in the default time zone, in epoch milliseconds.
     */
    @JvmStatic
    fun todayStartMillis(): Long {
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Two separate try blocks let a failed package lookup be logged and then surface as a null
     * result when the version name is read.
     */
    @JvmStatic
    fun getAppVersionName(context: Context?): String? {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context!!.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_CONFIGURATIONS
            )
        } catch (e: Exception) {
            Logger2.error("error : $e")
        }
        try {
            return packageInfo!!.versionName
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Only the VPN network type is queried, so this returns true just when a VPN is connected or
     * connecting and false otherwise, including on any exception or error.
     */
    @JvmStatic fun isNetworkAvailable(context: Context?): Boolean {
        try {
            val connectivity =
                context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_VPN)
            if (activeNetwork != null) { // VPN network present
                return activeNetwork.isConnectedOrConnecting
            }
        } catch (e: Exception) {
        } catch (e: Error) {
        }
        return false
    }

    /**
     * Null JSON or a parse failure returns null; failures log the raw JSON string.
     */
    @JvmStatic fun fromJsonType(json: String?, t: Type?): Any? {
        if (json == null) {
            return null
        }
        try {
            return Gson().fromJson(json, t)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("GsonUtil", "Parse object from json string failed->$json")
        }
        return null
    }

    /**
     * Argument order is value, key, context; apply writes asynchronously and any failure, such as
     * a null context, is swallowed.
     */
    @JvmStatic fun putSavedLong(receiver: Long, key: String?, context: Context?) {
        try {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context!!)
            sharedPreferences.edit().putLong(key, receiver).apply()
        } catch (e: Exception) {

        }
    }

    @JvmStatic var sharedCache: AdManager? = null
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> fromJsonClass(classOfT: Class<T>?, json: String?): T {
        if (json == null) {
            return null as T
        }
        try {
            return Gson().fromJson(json, classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("GsonUtil", "Parse object from json string failed->$json")
        }
        return null as T
    }
}

package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.security.MessageDigest

/**
 * The app's parts that stood merged in AppUtils and that the ad config and its reporter use: MD5
 * hex, reading a bundled asset, longs in the default preferences, and whether a VPN is up.
 */
object AdConfigUtils {
    @JvmStatic
    fun md5Hex(input: String?): String {
        var ret: String = ""
        try {
            // A null input throws inside the try, so the result is "" and an error is logged.
            ret = md5Hex(input!!.toByteArray(charset("utf-8")))
        } catch (e: Exception) {
            Logger2.error("error : $e")
        }
        return ret
    }

    @JvmStatic
    fun md5Hex(src: ByteArray): String {

        val md5: MessageDigest
        try {
            md5 = MessageDigest.getInstance("MD5")
        } catch (e: Exception) {
            Logger2.log("simple", "error : $e")
            return ""
        }

        // The 16-byte digest becomes 32 lowercase hex characters.
        val md5Bytes = md5.digest(src)
        val sb = StringBuffer()
        for (i in md5Bytes.indices) {
            val temp = 0xFF and md5Bytes[i].toInt()
            // Pads single-digit bytes, e.g. 0x0a becomes "0a", not "a".
            if (temp < 0x10) {
                sb.append("0")
            }
            sb.append(temp.toString(16))
        }
        return sb.toString()
    }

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
                // read returns -1 at end of stream. A return of 0 also ends the loop.
                if (read <= 0) {
                    break
                }
                output.write(buffer, 0, read)
            }
            stream.close()
            // Kotlin's String(ByteArray) decodes as UTF-8. Any exception while reading logs an
            // error and returns null.
            return String(output.toByteArray())
        } catch (e: Exception) {
            Logger2.error("error : $e")
            return null
        }
    }

    @JvmStatic fun readAsset(context: Context?, assetName: String?): String? {
        try {
            // A null context or asset name, or a missing asset, gives null.
            val open: InputStream = context!!.assets.open(assetName!!)
            return readStreamToString(open)
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic fun getSavedLong(context: Context, key: String?): Long {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        // A missing key reads as 0.
        return sharedPreferences.getLong(key, 0L)
    }

    @JvmStatic fun putSavedLong(receiver: Long, key: String?, context: Context?) {
        try {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context!!)
            // apply() writes asynchronously. A null context or any exception is silently ignored.
            sharedPreferences.edit().putLong(key, receiver).apply()
        } catch (e: Exception) {

        }
    }

    @JvmStatic fun isNetworkAvailable(context: Context?): Boolean {
        try {
            val connectivity =
                context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Only the VPN network is checked. The result is true only when one exists and is
            // connected or connecting. Every other case, including any thrown Exception or Error,
            // gives false.
            val activeNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_VPN)
            if (activeNetwork != null) { // VPN network present
                return activeNetwork.isConnectedOrConnecting
            }
        } catch (e: Exception) {
        } catch (e: Error) {
        }
        return false
    }
}

package unnamed

import android.util.Log

/**
 * The ad layer's log: its callers tag most lines "simple". A line without a tag goes under
 * "simple" too; logUser marks user actions (ads disabled by the user's setting).
 */
object Logger2 {
    private const val TAG = "simple"

    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    @JvmStatic
    fun log(msg: String?) = log(TAG, msg)

    @JvmStatic
    fun logInfo(tag: String, msg: String?) {
        Log.i(tag, msg.orEmpty())
    }

    @JvmStatic
    fun info(tag: String, msg: String?) = logInfo(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String?) = log(tag, msg)

    @JvmStatic
    fun logWithTag(tag: String, msg: String?) = log(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) {
        Log.e(tag, msg.orEmpty())
    }

    @JvmStatic
    fun error(msg: String?) = error(TAG, msg)

    @JvmStatic
    fun logUser(msg: String?) = logInfo(TAG, msg)
}

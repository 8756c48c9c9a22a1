package unnamed

import android.util.Log

/** Debug log lines of the app (the HTTP log among them). */
object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }
}

/*
 * Offers a main-thread Handler and a lazily created background Handler.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

internal object ThreadUtils {

    val mainHandler = Handler(Looper.getMainLooper())

    var backgroundHandler: Handler? = null

    /**
     * Synchronized, so concurrent first calls create only one HandlerThread. That thread is never
     * quit.
     */
    @Synchronized
    fun postBackgroundDelayed(delayMillis: Long, action: Runnable) {
        if (backgroundHandler == null) {
            val handlerThread = HandlerThread("background").apply { start() }
            backgroundHandler = Handler(handlerThread.looper)
        }
        backgroundHandler!!.postDelayed(action, delayMillis)
    }

}

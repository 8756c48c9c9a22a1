/*
 * Holds a retry callback with a main-thread Handler, a pending flag and a retry count.
 */
package unnamed

import android.os.Handler
import android.os.Looper

class MainHandlerCallback(
    val callback: (retryAfter: Long) -> Unit
) {

    val mainHandler = Handler(Looper.getMainLooper())
    var isPending = false
    var retryCount = 0
}

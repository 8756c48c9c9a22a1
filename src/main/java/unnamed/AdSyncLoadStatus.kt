/*
 * Logs the start, records the start time, then suspends while a Default-dispatcher coroutine runs
 * waitForAdLoad with that time and the continuation.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun syncLoadStatus() {
    Logger.log("AdHelper", "start syncLoadStatus...")
    val start = System.currentTimeMillis()
    // Suspends until waitForAdLoad resumes. The result is stored in AppFlags.adLoaded.
    suspendCoroutine<Boolean> {
        CoroutineScope(Dispatchers.Default).launch {
            waitForAdLoad(start, it)
        }
    }.apply { AppFlags.adLoaded = this }
}

/*
 * Suspends until RemoteConfigManager2 reports its config ready or 6000 ms have passed since
 * startTime, checking every 100 ms, then resumes the continuation with true.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

suspend fun waitForAdLoad(startTime: Long, continuation: Continuation<Boolean>) {
    if (!RemoteConfigManager2.configReady) {
        delay(100)
        while (true) {
            if (System.currentTimeMillis() - startTime >= 6000 || RemoteConfigManager2.configReady) {
                break
            }
            delay(100)
        }
    }
    Logger.log("AdHelper", "syncLoadStatus, set load status TRUE")
    continuation.resumeWith(Result.success(true))
}

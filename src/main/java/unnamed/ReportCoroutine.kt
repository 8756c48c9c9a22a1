package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Runs a task once the ad layer is ready (the reward ad preload while AppFlags.adLoaded is unset). */
class ReportCoroutine(private val runnable: Runnable, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reportCoroutine(runnable)
}

suspend fun reportCoroutine(runnable: Runnable) {
    // Poll until the ad layer's load status is set, then hand the runnable to the main thread.
    while (!AppFlags.adLoaded) {
        delay(100L)
    }
    // The new scope is detached, so cancelling the caller never cancels the runnable.
    CoroutineScope(Dispatchers.Main).launch {
        runnable.run()
    }
}

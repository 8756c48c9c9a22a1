package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun reportCoroutine(runnable: Runnable) {
    // Poll until remote config has been fetched, then hand the runnable to the main thread.
    while (!RemoteConfigManager2.configReady) {
        delay(100L)
    }
    // The new scope is detached, so cancelling the caller never cancels the runnable.
    CoroutineScope(Dispatchers.Main).launch {
        runnable.run()
    }
}

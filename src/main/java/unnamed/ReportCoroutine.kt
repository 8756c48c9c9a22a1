package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun reportCoroutine(runnable: Runnable) {
    // Poll until the flag is set, then hand the runnable to the main thread.
    while (!ContentColorProvider.ready) {
        delay(100L)
    }
    // The new scope is detached, so cancelling the caller never cancels the runnable.
    CoroutineScope(Dispatchers.Main).launch {
        runnable.run()
    }
}

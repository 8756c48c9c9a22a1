package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runIoTask() {
    // Runs syncLoadStatus on the IO dispatcher; the caller suspends until it returns.
    withContext(Dispatchers.IO) {
        syncLoadStatus()
    }
}

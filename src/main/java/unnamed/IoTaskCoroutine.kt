package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runIoTask() {
    // Runs performIoWork on the IO dispatcher; the caller suspends until it returns.
    withContext(Dispatchers.IO) {
        performIoWork()
    }
}

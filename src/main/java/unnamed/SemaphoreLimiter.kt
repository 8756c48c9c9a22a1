package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class SemaphoreLimiter(
    val dispatcher: DispatcherHolder,
    val mutexHolder: ImageRequestOptions,
    val semaphore: Semaphore,
) {
    /**
     * Waits for a semaphore permit before each dispatcher run, so concurrent runs never exceed the
     * number of permits.
     */
    suspend fun runLimited(): LimiterResult {
        semaphore.acquire()
        try {
            return runInterruptible { dispatcher.run(block = mutexHolder) }
        } finally {
            // Releasing in finally returns the permit even when the run throws or is cancelled.
            semaphore.release()
        }
    }
}

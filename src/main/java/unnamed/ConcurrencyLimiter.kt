/*
 * Wraps a four-permit semaphore; all instances are equal and hash alike, yet each owns its
 * semaphore.
 */
package unnamed

import kotlinx.coroutines.sync.Semaphore

class ConcurrencyLimiter {
    val semaphore = Semaphore(4)

    override fun equals(other: Any?): Boolean {
        return other is ConcurrencyLimiter
    }

    override fun hashCode(): Int {
        return ConcurrencyLimiter::class.hashCode()
    }
}

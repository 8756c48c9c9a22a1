/*
 * Parking strategy whose mode 0 (PARKING) blocks the calling thread for a given number of
 * nanoseconds, while any other mode (PROHIBITED) throws instead of blocking.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

// Mode 0 parks the calling thread; any other mode forbids parking.
class NO_THREADS_BEYOND_CURRENT(val mode: Int) : ParkingStrategy {
    override fun onDelay(l: Long) {
        when (mode) {
            0 -> {
                // A negative delay fails with IllegalArgumentException before any parking.
                require(l >= 0L) { "Failed requirement." }
                LockSupport.parkNanos(l)
            }
            else -> {
                throw UnsupportedOperationException(
                    "Parking is prohibited on this thread. Most likely you are using blocking operation on the wrong thread/dispatcher that doesn't allow blocking. Consider wrapping you blocking code withContext(Dispatchers.IO) {...}."
                )
            }
        }
    }

    override fun onResult(token: Any?) {
        when (mode) {
            0 -> {
                // Both modes wake the thread given as token; a token that isn't a Thread throws
                // ClassCastException.
                LockSupport.unpark(token as Thread)
            }
            else -> {
                LockSupport.unpark(token as Thread)
            }
        }
    }

    companion object {
        @JvmField
        val PARKING = NO_THREADS_BEYOND_CURRENT(0)

        @JvmField
        val PROHIBITED = NO_THREADS_BEYOND_CURRENT(1)
    }
}

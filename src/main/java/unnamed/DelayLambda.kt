/*
 * Callable object that suspends the calling coroutine for the given number of milliseconds through
 * delay.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayLambda {
    suspend operator fun invoke(millis: Long) = delay(millis)
}

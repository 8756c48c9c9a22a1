package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The reward screen's server time check (a lambda of arity 2 that captures nothing): whether the
 * device clock is off, which the free time and the ad wait then read (ResultUtils.timeModified).
 */
class PrefetchCoroutine(arity: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) { ServerTimeFetcher(0).fetch() }
}

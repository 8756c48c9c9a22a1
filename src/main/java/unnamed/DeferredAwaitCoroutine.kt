/*
 * Runs a ReloadCoroutine for the request on Dispatchers.Main.immediate as a child of the given
 * scope and suspends until its result returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class DeferredAwaitCoroutine(private val request : ImageRequest2, private val loader : ImageLoaderImpl) {
    suspend fun run(scope: CoroutineScope): Any? {
        val deferred = scope.async(Dispatchers.Main.immediate) {
            ReloadCoroutine(request, loader).run()
        }
        val result = deferred.await()
        return result
    }
}

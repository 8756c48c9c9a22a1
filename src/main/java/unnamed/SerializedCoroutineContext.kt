/*
 * A serializable holder for coroutine contexts. On deserialization, readResolve replaces it with
 * all contexts summed left to right from EmptyCoroutineContext. Later elements override earlier
 * ones that share a key, and an empty array gives EmptyCoroutineContext.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SerializedCoroutineContext(val contexts: Array<CoroutineContext>) : Serializable {
    companion object

    private fun readResolve(): Any = contexts.fold<CoroutineContext, CoroutineContext>(EmptyCoroutineContext) { acc, context ->
        acc + context
    }
}

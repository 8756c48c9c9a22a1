/*
 * Abstract CoroutineScope base holding a context value; subclasses implement handle, finish and
 * submit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

abstract class ScopedTask(val context: Any) : CoroutineScope {

    abstract suspend fun handle(input: Any?): Any?

    abstract suspend fun finish(): Any?

    abstract suspend fun submit(input: Any?): Any?
}

/*
 * A continuation with an empty context: resuming it stores the Result in result and clears
 * continuation; handler and unitResult are only held.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ResultContinuation : JsonInputToken(), CoroutineContinuation<Any?> {
    var handler: ReadJsonElementLambda? = null; var unitResult: Unit? = null; var continuation: CoroutineContinuation<Any?>? = null; var result: Any? = null
    override fun resumeWith(r: Result<Any?>) { continuation = null; result = r }
    override val context: CoroutineContext get() = EmptyCoroutineContext
}

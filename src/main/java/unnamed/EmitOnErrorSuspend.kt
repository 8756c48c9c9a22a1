/*
 * Acts as a flow error handler that ignores the throwable and emits an ErrorEvent with both fields
 * null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmitOnErrorSuspend : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        val event = ErrorEvent(null, null)
        collector.emit(event)
    }
}

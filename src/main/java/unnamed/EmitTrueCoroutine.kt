/*
 * Suspending block that emits true on the main view model's action flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class EmitTrueCoroutine : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        AppContextHolder.getMainViewModel().actionFlow.emit(true)
    }
}

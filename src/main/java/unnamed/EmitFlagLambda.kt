/*
 * Builds a coroutine block that emits the flag into PlayerController.flagFlow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private fun emitFlagLambda(it: Boolean): suspend CoroutineScope.() -> Unit = {
    PlayerController.flagFlow.emit(it)
}

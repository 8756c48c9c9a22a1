/*
 * Gives subclasses one shared main-thread coroutine scope and one shared event flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class AppEventBus : BaseEventBus() {
    companion object {
        @JvmField
        val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

        /**
         * With replay 0, a collector sees only events emitted after it subscribes.
         */
        @JvmField
        val events: MutableSharedFlow<Any> = MutableSharedFlow(replay = 0)
    }
}

/*
 * Wraps a coroutine context as one element, found in other contexts by KEY.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = KEY

    companion object {
        @JvmField
        val KEY = ContextKey(14)
    }
}

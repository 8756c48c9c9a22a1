/*
 * Wraps a plain function as a LiveData Observer and forwards every value to it; kind is ignored in
 * every method. Equality and hashCode come from the wrapped function, so two wrappers of one
 * function count as the same observer.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit,
    private val kind: Int
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        when (kind) {
            else -> function(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            else -> other is Observer<*>
                    && other is FunctionAdapter
                    && function == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            else -> function
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            else -> function.hashCode()
        }
    }

}

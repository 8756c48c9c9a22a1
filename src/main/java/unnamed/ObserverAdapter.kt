package unnamed

import androidx.lifecycle.Observer

/** An Observer that hands each value to its function. */
class ObserverAdapter(private val function: (Any?) -> Any?, private val flag: Char) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}

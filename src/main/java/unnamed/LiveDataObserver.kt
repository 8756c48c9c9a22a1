package unnamed

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to [onValue]. */
class LiveDataObserver(private val onValue: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onValue(value)
    }
}

package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * The favourites' state as the lists show it: screens that draw a drama's favourite mark observe
 * it and redraw when a favourite changes.
 */
object CollectState {
    private val changes = MutableLiveData<Any?>()

    fun observe(owner: LifecycleOwner, onChange: (Any?) -> Unit) {
        changes.observe(owner, LiveDataObserver(onChange))
    }
}

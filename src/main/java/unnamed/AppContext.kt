package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide state that screens share. [otherPageResumed] tells whether a page other than Home and
 * Shorts was resumed last (BaseFragment posts it on every resume).
 */
object AppContext {
    @JvmStatic
    fun getInstance(): AppContext = this

    val otherPageResumed = MutableLiveData<Boolean>()

    /** Emits true when Home is chosen again on the bottom bar while it is shown. */
    val refreshEvent = MutableSharedFlow<Boolean>()
}

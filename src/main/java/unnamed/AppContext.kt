package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * App-wide state that screens share. [otherPageResumed] tells whether a page other than Home and
 * Shorts was resumed last (BaseFragment posts it on every resume).
 */
object AppContext {
    @JvmStatic
    fun getInstance(): AppContext = this

    val otherPageResumed = MutableLiveData<Boolean>()
}

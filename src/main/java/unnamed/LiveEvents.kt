package unnamed

import androidx.lifecycle.MutableLiveData

/** Process-wide events: [textEvent] carries the startup action ("next_show") to the main screen. */
object LiveEvents {
    @JvmField
    val textEvent = MutableLiveData<String>()
}

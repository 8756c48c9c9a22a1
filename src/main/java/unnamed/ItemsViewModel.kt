package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

@StabilityInferred(parameters = 0)
class ItemsViewModel() : ViewModel() {
    // LiveData to hold the list of items
    val items = MutableLiveData<MutableList<Any>>(mutableListOf())
}

/*
 * Routes screen events: a tag change updates the state flow at once, loading and sharing run in
 * coroutines tied to the ViewModel's lifetime, and tab reselection is re-emitted to observers.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DramaViewModel : ViewModel() {

  /**
   * With no replay or buffer, emit suspends until current collectors take the event, and events
   * sent while nothing collects are dropped.
   */
  val events = MutableSharedFlow<AppUtil>()
  private val state = MutableStateFlow(ScreenState(""))
  val uiState = state.asStateFlow()
  val eventFlow = events.asSharedFlow()

  fun onEvent(event: AppUtil) {
    when (event) {
      is LocalTagEvent -> {
        state.value = state.value.copy(curTag = "local")
      }

      is LoadEvent -> {
        viewModelScope.launch(block = LoadCoroutine(this))
      }

      is ShareEvent -> {
        viewModelScope.launch(block = ShareCoroutine(this, event))
      }

      // The Shorts page refreshes on it while resumed (observeOnLifecycleCoroutine).
      is TabReselectedEvent -> viewModelScope.launch { events.emit(event) }
    }
  }
}

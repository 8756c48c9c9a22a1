/*
 * Exposes two read-only boolean state flows, loading and enabled, both starting false. Their
 * mutable backing flows are private, so collectors can only observe them.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.zenvovia.happy.look.DramaApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FlagsViewModel(context: DramaApplication) : ViewModel() {
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    private val _enabled = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = _enabled.asStateFlow()
}

/*
 * Collects the view model's inputFlow and hands a ToggleCollector only the values that are
 * followed by a full second of quiet.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class DebounceCollector(private val viewModel: RewardViewModel) {

    suspend fun collect(): Any {
        var vm = viewModel
        vm.inputFlow
            .debounce(1000L)
            .collectLatest(ToggleCollector(vm))
        return Unit
    }
}

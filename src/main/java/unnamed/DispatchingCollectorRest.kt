package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * DispatchingCollector's codes 1 and 2, whose targets no file holds (RefreshListFragment, Compose's
 * ImageLoadState); the collector keeps its other codes.
 */
class DispatchingCollectorRest(val target: Any, val code: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (code) {
            // Code 1 refreshes only on true. False is ignored.
            1 -> if (value as Boolean) (target as RefreshListFragment).binding?.srlDrama?.autoRefresh()
            2 -> (target as MutableState<ImageLoadState?>).value = value as ImageLoadState?
        }
    }
}

/*
 * For a true value, it launches LoadingAction in viewModelScope without waiting and then calls
 * refreshStarMobiReward; a false value does nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ToggleCollector(
    private val viewModel: StarMobiRewardViewModel
){
     suspend fun onToggle(value: Boolean) {
        if (value) {
             viewModel.viewModelScope.launch {
                 LoadingAction(viewModel)
             }
             viewModel.refreshStarMobiReward()
         }
    }
}

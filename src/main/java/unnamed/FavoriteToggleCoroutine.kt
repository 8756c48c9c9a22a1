/*
 * Suspending block that flips the favorite state for the dialog's current index. The new value is
 * written to both the per-index cache and favorState. It is then pushed to the dialog UI and the
 * collect store, and reported as a collect or cancel click. Any Exception along the way is
 * swallowed.
 */
package unnamed

import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class FavoriteToggleCoroutine(
    private val mediaItem: PlayMediaItem,
    private val favorState: MutableStateFlow<Boolean>,
    private val viewModel: BackRecommendDialog,
    private val context: BackRecommendBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val favor = favorState
        try {
            val map = vm.tagCache
            // A cached entry wins over favorState: if tagCache maps the current index to true, the
            // result is false whatever favorState held. Without an entry, favorState itself is
            // negated.
            favor.value = if (map.containsKey(vm.currentIndex)) !map[vm.currentIndex]!! else !favor.value
            map[vm.currentIndex] = favor.value
            BackRecommendDialog.updateCollectState(vm, context, favor.value)
            CollectState.updateCollect(mediaItem, favor.value)
            val eventName = if (favor.value) "collect_favor" else "collect_cancel"
            vm.reportClick(eventName)
        } catch (e: Exception) {
        }
    }
}

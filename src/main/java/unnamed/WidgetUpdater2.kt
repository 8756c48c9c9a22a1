package unnamed

import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

class WidgetUpdater2(
    private val owner: RepeatBlockHolder
) {
	
	suspend fun run() {
		// collectLatest cancels an unfinished refresh when a newer value arrives.
		BaseWidgetProvider.pageFlow.filter { it != 0 }.collectLatest { value ->
			// Jumps to the page without the scroll animation, then resets the flow so that a later
			// request for the same page emits again.
			owner.viewPager.setCurrentItem(value, false)
			BaseWidgetProvider.pageFlow.value = 0
		}
	}
}

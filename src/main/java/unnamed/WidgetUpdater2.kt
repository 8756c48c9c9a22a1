package unnamed

import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider
import kotlinx.coroutines.flow.collectLatest

class WidgetUpdater2(
    private val owner: RepeatBlockHolder
) {
	
	suspend fun run() {
		// collectLatest cancels an unfinished refresh when a newer value arrives.
		FlowTransform(BaseWidgetProvider.timeFlow, 1).collectLatest { value ->
			WidgetRefreshTask(owner)(value)
		}
	}
}

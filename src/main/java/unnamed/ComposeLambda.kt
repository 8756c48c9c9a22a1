package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity

/**
 * The history grid's cells (HistoryGridContent's content, kind 5): one cell for each watched drama
 * of [items], drawn by the activity's HistoryItemView.
 */
class ComposeLambda(private val kind: Int, private val items: State<List<*>?>, private val activity: DramaHistoryActivity) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val list = items.value.orEmpty()
        scope.items(list.size) { activity.HistoryItemView(list[it] as HistoryBean) }
    }
}

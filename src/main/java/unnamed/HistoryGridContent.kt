/*
 * Shows the history items as a three-column vertical grid that fills the available space, with 6
 * dp padding, whose cells come from ComposeLambda kind 5.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity

@Suppress("UNCHECKED_CAST")
@Composable
fun HistoryGridContent(items: State<List<*>?>, activity: DramaHistoryActivity) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        contentPadding = PaddingValues(6.dp, 6.dp),
        content = remember(items, activity) {
            // The content lambda is rebuilt only when the items State object or the activity
            // changes. A new list value inside the same State does not rebuild it.
            ComposeLambda(5, items, activity) as LazyGridScope.() -> Unit
        }
    )
}

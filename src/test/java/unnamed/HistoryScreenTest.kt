/*
 * Seeds the history table with three rows, two of them for the same drama, then opens the history
 * activity under Robolectric and reads the Compose semantics tree until the grid's texts match the
 * expected order. The rows are written on an IO dispatcher and the write finishes before the
 * activity is built, so the screen's first load already sees them. Because the screen loads its
 * data asynchronously, the test keeps idling the main looper and re-reading the texts until they
 * match or ten seconds pass.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The watch-history screen (the Me tab's History row) draws the history table's dramas in its grid. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    /**
     * Searches the view tree depth-first and returns the first view that is a Compose test root. A
     * leaf that is not one yields null, so an activity without Compose content makes the !! at the
     * call site throw.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    /**
     * Puts the node's own Text values before its children's, recursively, so the list follows tree
     * order: a parent before its children, and siblings in order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun theGridShowsEachWatchedDramaOnceNewestFirst() {
        runBlocking(Dispatchers.IO) {
            val db = AppDatabase.getInstance(AppContextHolder.getContext())
            db.clearAllTables()
            db.historyDao().insert(HistoryBean("d1", "c1", "Drama one", "", "Ep 1", 20, 1, 0L, 60000L, 1L, "", 0L, 1))
            db.historyDao().insert(HistoryBean("d2", "c3", "Drama two", "", "Ep 3", 20, 3, 0L, 60000L, 2L, "", 0L, 1))
            // This row repeats drama d1 with episode 2 and the largest tenth argument (3L). The
            // expected list shows d1 once, first, with EP2, so the grid keeps one card per drama
            // and orders by that row.
            db.historyDao().insert(HistoryBean("d1", "c2", "Drama one", "", "Ep 2", 20, 2, 0L, 60000L, 3L, "", 0L, 1))
        }
        val activity = Robolectric.buildActivity(DramaHistoryActivity::class.java).setup().get()
        val root = composeRoot(activity.window.decorView)!!

        // Each card's title and episode: Drama one's newest row is its episode 2, played last.
        val expected = listOf("Drama one", "EP2", "Drama two", "EP3")
        // The deadline is wall-clock time, while each pass advances the main looper by 50 ms of
        // simulated time.
        val end = System.currentTimeMillis() + 10_000
        var titles: List<String>
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Texts starting with "Drama" are kept whole. Other texts containing " EP" are cut to
            // their last word, so "Episode EP3" becomes "EP3". Everything else is dropped.
            titles = texts(root.semanticsOwner.unmergedRootSemanticsNode)
                .filter { it.startsWith("Drama") || " EP" in it }.map { if (it.startsWith("Drama")) it else it.substringAfterLast(' ') }
        } while (titles != expected && System.currentTimeMillis() < end)

        // After a timeout, titles holds the last reading, so a failure shows what the grid
        // actually drew.
        assertEquals(expected, titles)
    }
}

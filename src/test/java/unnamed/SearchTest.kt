/*
 * Each test clears the Room database, opens the main activity, clicks its search entry, and builds
 * SearchActivity from the intent that click started. A local BackendServer on a free port is set
 * as backend_url. Keywords are either submitted from search_input with IME_ACTION_SEARCH or only
 * set as text, which drives the suggestion mode. The until helper steps the main looper in 50 ms
 * increments until a read value satisfies its check or 10 s pass. Titles come from the attached
 * rows of R.id.recycler_view, history from shown labelText views under it. Row clicks are checked
 * through the next started activity's class and extras.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.start.StartPath
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.search.SearchActivity
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drama search screen, opened from the Home tab's search entry, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private var server: BackendServer? = null

    @Before
    fun start() {
        // Port 0 lets the OS pick a free port; the socket is closed before the server binds that
        // port.
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    /** Steps the main looper (the loads run off it) until [done] holds, for at most 10 s. */
    private fun <T> until(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        var value: T
        // The do-while loop steps and reads at least once, even when the condition already holds.
        // The last value read is returned even on timeout, so each caller's assertEquals shows
        // what the screen actually held.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value = read()
            Thread.sleep(20)
        } while (!done(value) && System.currentTimeMillis() < end)
        return value
    }

    /**
     * The !! throws at once if the current layout has no R.id.recycler_view.
     */
    private fun list(search: SearchActivity): RecyclerView = search.findViewById(R.id.recycler_view)!!

    /** The titles of the drama rows shown. */
    private fun titles(search: SearchActivity): List<String> {
        val list = list(search)
        // Only rows currently attached as children are read. Rows without an R.id.title view are
        // dropped by mapNotNull.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
    }

    /**
     * The isShown filter drops tags that are present but hidden, so a list hidden by the eye
     * button reads as empty.
     */
    private fun history(search: SearchActivity): List<String> =
        StartPath.views(list(search)).filter { it.id == R.id.labelText && it.isShown }.map { (it as TextView).text.toString() }

    @Suppress("UNCHECKED_CAST")
    private fun openFromHome(): SearchActivity {
        // The database is the process's one: other tests' keywords would show in the history.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(AppContextHolder.getContext()).clearAllTables() }
        // The main activity's class is loaded by name from StartPath.MAIN. The idle lets its
        // start-up tasks run before the search entry is clicked.
        val main = Robolectric.buildActivity(Class.forName(StartPath.MAIN) as Class<Activity>).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.search_view)!!.performClick()
        // nextStartedActivity takes the intent Robolectric recorded for the click. The search
        // screen is then built from that same intent, so any extras it carries reach the screen.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun search(search: SearchActivity, keyword: String) {
        val input = search.findViewById<TextView>(R.id.search_input)!!
        input.text = keyword
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun keywordsFindTheirDramasNoMatchShowsTheNoResultViewAndAResultOpensItsDetail() {
        val search = openFromHome()
        // An empty box shows the trending dramas under their title.
        assertTrue(until({ titles(search) }, { it.isNotEmpty() }).isNotEmpty())

        search(search, "dragon")
        // until waits for exactly this one title; if it times out, assertEquals reports the last
        // titles seen.
        assertEquals(listOf("Return of the Dragon King"), until({ titles(search) }, { it == listOf("Return of the Dragon King") }))
        search(search, "secret")
        assertEquals(listOf("The Billionaire's Secret Bride"), until({ titles(search) }, { it == listOf("The Billionaire's Secret Bride") }))

        search(search, "zzzz")
        // The read returns null until the view is inflated, and the check also requires the view
        // to be shown.
        val noResult = until({ search.findViewById<View>(R.id.noResultDataLayout) }, { it != null && it.isShown })
        assertTrue(noResult != null && noResult.isShown)

        search(search, "dragon")
        until({ titles(search) }, { it == listOf("Return of the Dragon King") })
        // The first child is the only result row for "dragon".
        list(search).getChildAt(0).performClick()
        val detail = shadowOf(search).nextStartedActivity
        // d1002 is the id this drama carries in the server's data. The extra is read with the
        // deprecated untyped getParcelableExtra, hence the suppression.
        assertEquals("com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB", detail.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("d1002", detail.getParcelableExtra<DetailItemForPlay>("key_extra__drama_info_item")!!.drama_id)
    }

    @Test
    fun typingShowsAtMostTenSuggestionsAndOneThatOpensItsDramaAsASuggestion() {
        val search = openFromHome()
        until({ titles(search) }, { it.isNotEmpty() })
        // "e" is in every drama's title, tags or description: twelve matches, ten shown.
        search.findViewById<TextView>(R.id.search_input)!!.text = "e"
        // This waits for two conditions together: the adapter holds exactly 10 items and it is in
        // SUGGEST mode.
        val shown = until({ list(search).adapter!!.itemCount to search.mAdapter.mode }, { it == 10 to SearchMode.SUGGEST })
        assertEquals(10 to SearchMode.SUGGEST, shown)

        search.findViewById<TextView>(R.id.search_input)!!.text = "detective"
        assertEquals(listOf("The Last Detective"), until({ titles(search) }, { it == listOf("The Last Detective") }))
        list(search).getChildAt(0).performClick()
        // A row opened from the suggestion list marks the started intent's "from" extra as
        // search_suggest.
        assertEquals("search_suggest", shadowOf(search).nextStartedActivity.getStringExtra("from"))
    }

    @Test
    fun historyKeepsEachKeywordOnceLatestFirstIsHiddenByTheEyeAndCleared() {
        val search = openFromHome()
        until({ titles(search) }, { it.isNotEmpty() })
        search(search, "dragon")
        until({ titles(search) }, { it == listOf("Return of the Dragon King") })
        search(search, "chef")
        until({ titles(search) }, { it == listOf("Sweet Revenge of the Chef") })
        // Searching "dragon" a second time must not add a second entry. It should only move
        // "dragon" ahead of "chef".
        search(search, "dragon")
        until({ titles(search) }, { it == listOf("Return of the Dragon King") })

        // An empty box shows the history under it.
        search.findViewById<TextView>(R.id.search_input)!!.text = ""
        // "dragon" comes first because it was searched last.
        assertEquals(listOf("dragon", "chef"), until({ history(search) }, { it == listOf("dragon", "chef") }))

        // A history tag searches its keyword.
        StartPath.views(list(search)).first { it.id == R.id.labelText && (it as TextView).text == "chef" }.performClick()
        assertEquals(listOf("Sweet Revenge of the Chef"), until({ titles(search) }, { it == listOf("Sweet Revenge of the Chef") }))

        search.findViewById<TextView>(R.id.search_input)!!.text = ""
        until({ history(search) }, { it.isNotEmpty() })
        // The eye hides the tags, and the screen opened again keeps them hidden until it shows them.
        search.findViewById<View>(R.id.eyeIv)!!.performClick()
        assertEquals(emptyList<String>(), history(search))
        // This second screen is built without an intent but shares the process's database and
        // preferences. Its flowLayout being GONE shows that the hidden state outlasted the first
        // screen.
        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertEquals(View.GONE, until({ again.findViewById<View>(R.id.flowLayout)?.visibility }, { it != null }))
        again.findViewById<View>(R.id.eyeIv)!!.performClick()
        // Tapping the "chef" tag searched it again, so "chef" is now the latest and comes first.
        assertEquals(listOf("chef", "dragon"), until({ history(again) }, { it == listOf("chef", "dragon") }))

        // Delete has to empty both the shown tags and the searchHistory table. The table is
        // checked through the DAO on the IO dispatcher.
        search.findViewById<View>(R.id.deleteIv)!!.performClick()
        assertEquals(emptyList<String>(), until({ history(search) }, { it.isEmpty() }))
        assertEquals(emptyList<SearchHistoryEntity>(),
            runBlocking(Dispatchers.IO) { AppDatabase.getInstance(AppContextHolder.getContext()).searchHistoryDao().queryAll() })
    }
}

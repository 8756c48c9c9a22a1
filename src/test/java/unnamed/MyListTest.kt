/*
 * Starts a BackendServer and clears the shared database. Through the network service it adds one
 * favourite, d1002, and it writes two history rows, one of them for d1002. Then it hosts
 * DramaListFragment, loaded by name, in a plain FragmentActivity. The test checks the favourites
 * list, the history list's order, and that the heart on a history row removes the favourite from
 * the collect table and leaves My List empty. Every wait idles the main looper against a
 * wall-clock deadline.
 */
package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.net.NetService
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The My List tab (DramaListFragment) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MyListTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    /** The row titles once they are [expected] (loads run off the main thread), or as they are after 10 s. */
    private fun titles(list: RecyclerView, expected: List<String>): List<String> {
        // Idles 50 ms of looper time and sleeps 20 ms of real time on each pass, so loads on other
        // threads can deliver.
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Reads only attached children, so rows scrolled out of view are not counted.
            shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
            Thread.sleep(20)
        } while (shown != expected && System.currentTimeMillis() < end)
        return shown
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun myLikeShowsTheFavouritesHistoryTheWatchedDramasAndAFavouriteComesOff() {
        val name = "unnamed.DramaListFragment"
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        val net = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()
        runBlocking(Dispatchers.IO) {
            // The database is the process's one: other tests' rows would show in the lists.
            AppDatabase.getInstance(AppContextHolder.getContext()).clearAllTables()
            // The favourite is added through the backend, so My List must read it back from the
            // server.
            net.addFavorite(NetService.CollectBean("d1002", 3, 0))
            val history = AppDatabase.getInstance(AppContextHolder.getContext()).historyDao()
            history.insert(HistoryBean("d1001", "c1", "Watched drama", "", "Ep 2", 20, 2, 5000L, 60000L, 1L, "", 0L, 1))
            history.insert(HistoryBean("d1002", "c1", "Liked and watched", "", "Ep 1", 20, 1, 5000L, 60000L, 2L, "", 0L, 1))
        }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
        // commitNow creates the view at once, so requireView and findViewById work on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

        // The favourites list shows the title "Return of the Dragon King" for d1002 rather than
        // its history row's title, so that title is not taken from the history table.
        assertEquals(listOf("Return of the Dragon King"), titles(list, listOf("Return of the Dragon King")))

        fragment.requireView().findViewById<TextView>(R.id.rb_history)!!.performClick()
        val watched = listOf("Liked and watched", "Watched drama")
        assertEquals(watched, titles(list, watched))

        // The favourite's heart on its history row takes it off My List (backend, then the collect table).
        list.getChildAt(0).findViewById<android.view.View>(R.id.collect_button)!!.performClick()
        // This deadline is shared with the later empty-list wait, which allows itself ten more
        // seconds past it.
        val end = System.currentTimeMillis() + 10_000
        val collect = AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao()
        // Polls until the collect table has no row for d1002; each read runs on the IO dispatcher.
        while (runBlocking(Dispatchers.IO) { collect.getCollect("d1002") } != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        fragment.requireView().findViewById<TextView>(R.id.rb_my_like)!!.performClick()
        val empty = fragment.requireView().findViewById<android.view.View>(R.id.empty_layout)!!
        // After switching back to My List, the empty layout must become visible, since the only
        // favourite is gone.
        while (empty.visibility != android.view.View.VISIBLE && System.currentTimeMillis() < end + 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(android.view.View.VISIBLE, empty.visibility)
    }
}

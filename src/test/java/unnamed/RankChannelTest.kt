package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Home tab's Rank channel (RankFragment) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RankChannelTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    /** The texts of [id] in the list's rows once they start with [expected]'s first, or as they are after 10 s. */
    private fun shown(list: RecyclerView, id: Int, expected: List<String>): List<String> {
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
            Thread.sleep(20)
        } while ((shown.isEmpty() || shown != expected.take(shown.size)) && System.currentTimeMillis() < end)
        return shown
    }

    @Test
    fun rankShowsTheBackendsRanksAndATappedSubTabsDramas() {
        val name = "unnamed.RankFragment"
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        val net = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()
        val ranks = runBlocking { net.getRankAll() }.data!!.placeList!!

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabs = fragment.requireView().findViewById<RecyclerView>(R.id.tab_list)!!
        val content = fragment.requireView().findViewById<RecyclerView>(R.id.content_list)!!

        val names = ranks.map { it.name }
        val tabTitles = shown(tabs, R.id.title_text, names)
        assertTrue(tabTitles.size > 1)
        assertEquals(names.take(tabTitles.size), tabTitles)
        for (tab in 0..1) {
            if (tab > 0) tabs.getChildAt(tab).performClick()
            val dramas = ranks[tab].list.map { it.dramaTitle }
            val titles = shown(content, R.id.tv_title, dramas)
            assertTrue(titles.isNotEmpty())
            assertEquals(dramas.take(titles.size), titles)
        }
    }
}

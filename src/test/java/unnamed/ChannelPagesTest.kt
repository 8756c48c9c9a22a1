/*
 * A BackendServer is started and backend_url set before each test, and both are cleared after it.
 * Each test first fetches the expected first drama straight from the network service with
 * runBlocking. It then hands the page to firstRowTitle, which adds it to a bare activity, polls
 * until the page's RecyclerView has items, lays it out, and reads position 0's tag_view text. The
 * list is passed as a lambda because the fragment's binding exists only once its view is created.
 */
package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Home tab's Dubbed and New channel pages show the stand-in's dramas as their first rows. */
@RunWith(RobolectricTestRunner::class)
class ChannelPagesTest {
    private var server: BackendServer? = null

    @Before
    fun start() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    /**
     * Reaches the network service through ServiceLocator, using the context held by
     * AppContextHolder.
     */
    private fun service() =
        ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()

    /** Adds the page and waits for its list; returns the first row's title. */
    private fun firstRowTitle(fragment: Fragment, list: () -> RecyclerView?): String {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val until = System.currentTimeMillis() + 10_000
        // The elvis turns a missing binding, a missing adapter and an empty list alike into 0,
        // meaning not ready.
        while ((list()?.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Fails here if no list appeared within ten seconds.
        val recycler = list()!!
        // Without a measure and layout pass the RecyclerView creates no row views, so
        // findViewByPosition(0) would return null; measure(0, 0) passes UNSPECIFIED specs.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return recycler.layoutManager!!.findViewByPosition(0)!!.findViewById<TextView>(R.id.tag_view)!!.text.toString()
    }

    @Test
    fun dubbedPageShowsTheDubbedList() {
        // runBlocking is needed because the service calls suspend; the expected title is item 0 of
        // page 1.
        val first = runBlocking { service().getDubbedList(1, 10).data!!.list[0] }
        val fragment = DubbedTabFragment()
        assertEquals(first.drama_title, firstRowTitle(fragment) { fragment.binding?.recyclerView })
    }

    @Test
    fun newPageShowsAllDramas() {
        // This call's data is the list itself rather than an object with a list field.
        val first = runBlocking { service().getAllDramas(1, 30).data!![0] }
        val fragment = BestTabFragment()
        assertEquals(first.drama_title, firstRowTitle(fragment) { fragment.binding?.recyclerView })
    }
}

/*
 * Checks that HomeFragment2, added to a bare FragmentActivity, loads its tab list from a local
 * BackendServer and builds one pager page per tab. The server, the backend_url property and a
 * cleared RetrofitManager instance are all in place before the fragment is created; stop() clears
 * all three afterwards.
 */
package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.teltavik.estory.server.BackendServer
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Home tab's Novel channel (HomeFragment2) shows the stand-in's reader home tabs as its pages. */
@RunWith(RobolectricTestRunner::class)
class NovelTabTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
        RetrofitManager.instance = null
    }

    @Test
    fun novelChannelShowsTheReadersHomeTabs() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        // Clears any RetrofitManager instance left by an earlier test before the fragment asks for
        // one.
        RetrofitManager.instance = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment2()

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Polls for up to 10 s, idling the main looper every 20 ms so that work posted after the
        // network answer can run and fill titles.
        val until = System.currentTimeMillis() + 10_000
        while (fragment.titles.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A final idle runs anything posted after the titles arrived; the loop may also have ended
        // on its timeout, and the assertions below then fail.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Discover", "New"), fragment.titles)
        // tabTypes has to line up with titles, in the same order.
        assertEquals(listOf(50, 52), fragment.tabTypes)
        val binding = fragment.binding as HomeFragmentBinding
        // One pager page per title.
        assertEquals(2, binding.viewPager.adapter!!.itemCount)
    }
}

/*
 * Starts a BackendServer on a free local port, points the app at it through the "backend_url"
 * system property, and clears RetrofitManager.instance so a client is built for that URL. It then
 * adds a BookMallFragment with Home/Discover arguments to a bare FragmentActivity. The test pumps
 * the main looper until the adapter holds five items or ten seconds pass. It then checks the first
 * card's title and books, the second item's title and the hidden loading view.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A reader home tab (BookMallFragment) shows its card group's cards and their books from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookMallTest {
    /**
     * Nullable so stop() still runs when a test fails before a server is started.
     */
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
        // Cleared here and again before the fragment is built, so no client made for another
        // test's port is picked up.
        RetrofitManager.instance = null
    }

    @Test
    fun discoverTabShowsTagCardsWithTheirBooks() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        // Retrofit requires a base URL that ends in "/".
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        RetrofitManager.instance = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BookMallFragment()
        fragment.arguments = Bundle().apply {
            putString("from", "Home")
            putInt("type", 50)
            putString("tab", "Discover")
        }

        // commitNow adds the fragment at once, so its adapter and views exist before polling
        // starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val until = System.currentTimeMillis() + 10_000
        // Replies are handed to the main looper, which Robolectric runs only when idle() is
        // called. If only four items arrive, the loop runs to the deadline and the assertions
        // below report what is there.
        while ((fragment.adapter!!.items!!.size < 5) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle lets the layout and binding posted after the last item run before views
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.refreshHolder!!.recyclerView
        // Child 0 is adapter position 0 only while the list is unscrolled.
        val first = list.getChildAt(0)
        assertEquals("Werewolf", first.findViewById<TextView>(R.id.card_title)!!.text.toString())
        val books = first.findViewById<android.widget.LinearLayout>(R.id.card_books)!!
        // Every child of card_books is cast to TextView; any other child type fails the test.
        assertTrue((0 until books.childCount).any { (books.getChildAt(it) as TextView).text == "The Moon Bound Luna" })
        // The Discover tab's first page also gets the tag cards, after its first card.
        assertEquals("More Werewolf", fragment.adapter!!.items!![1]!!.title)
        assertEquals(View.GONE, fragment.refreshHolder!!.loadingView.visibility)
    }
}

/*
 * Starts a local BackendServer on a free port and points the app at it through the backend_url
 * system property. It then opens SAuthorCenterActivity for one author. The test steps the main
 * looper until the book list has items and the author name is filled. It then checks the name, the
 * story count and the book titles. The @After step stops the server and clears both the property
 * and RetrofitManager.instance.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.author.SAuthorCenterActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorBookEntity
import com.teltavik.estory.server.BackendServer
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The author centre lists the author's books from the book API. */
@RunWith(RobolectricTestRunner::class)
class AuthorCenterTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
        RetrofitManager.instance = null
    }

    @Test
    fun authorCentreListsTheAuthorsBooks() {
        // Port 0 asks the system for a free port. The socket is closed at once so the server can
        // bind that port.
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        // Cleared after backend_url is set, so no instance held from earlier is used with this
        // server's address.
        RetrofitManager.instance = null
        val intent = Intent(ApplicationProvider.getApplicationContext(), SAuthorCenterActivity::class.java)
            .putExtra("author", "Ava Sterling")

        val author = Robolectric.buildActivity(SAuthorCenterActivity::class.java, intent).setup().get()
        val until = System.currentTimeMillis() + 10_000
        val name = author.findViewById<TextView>(R.id.tv_author_name)!!
        // The loads finish off the main thread, so the loop runs the looper and sleeps until both
        // the list and the name are in. It gives up after 10 s and leaves the assertions to report
        // what arrived.
        while ((author.bookAdapter!!.itemCount == 0 || name.text.isEmpty()) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Ava Sterling", author.findViewById<TextView>(R.id.tv_author_name)!!.text.toString())
        assertEquals("Stories(2)", author.findViewById<TextView>(R.id.tv_story_count)!!.text.toString())
        @Suppress("UNCHECKED_CAST")
        val books = (author.bookAdapter!!.items as List<AuthorBookEntity.ItemsBean>).map { it.name }
        assertEquals(listOf("The Moon Bound Luna", "Secrets of Larkspur Manor"), books)
    }
}

/*
 * Checks SMainActivity's tabs and its handling of a pending deep-link book, and a book's shelf
 * round trip from ESBookDetailActivity to the shelf editor dialog, against a local BackendServer.
 * start() sets up the server, backend_url and a cleared RetrofitManager instance before each test;
 * stop() also resets AppPath.sDeepLinkBookId, which the first test sets. waitFor() is the common
 * poll, and shelfIds() asks the server's shelf directly, so the shelf is checked both in the local
 * database and on the server.
 */
package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SMainActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.LibBookBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.CollBookHelper
import com.teltavik.estory.server.BackendServer
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The reader's main screen: its tabs, its deep link, and the shelf a book goes on and comes off. */
@RunWith(RobolectricTestRunner::class)
class ReaderMainTest {
    private var server: BackendServer? = null

    @Before
    fun start() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        RetrofitManager.instance = null
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
        RetrofitManager.instance = null
        AppPath.sDeepLinkBookId = ""
    }

    /**
     * Returns on timeout without failing, so the assertions that follow report what was still
     * missing.
     */
    private fun waitFor(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shelfIds(): List<String> {
        val api = RetrofitManager.instance!!.apiRetrofit.create(BookService::class.java)
        // blockingFirst holds the test thread until the shelf request answers.
        return api.getBookShelfList().blockingFirst().data.books.map { it._id }
    }

    @Test
    fun deepLinkOpensTheMainTabsAndTheLinkedBook() {
        // The book id is set before the activity is created, so it is pending when the activity
        // starts.
        AppPath.sDeepLinkBookId = "b2002"

        val main = Robolectric.buildActivity(SMainActivity::class.java).setup().get()
        var started: android.content.Intent? = null
        // Each started activity is consumed while polling, until SReaderActivity appears, and its
        // intent is kept.
        waitFor { shadowOf(main).nextStartedActivity?.also { started = it }?.component?.className == SReaderActivity::class.java.name }

        assertEquals(listOf("Bookshelf", "Discover", "Mine"), main.NAIGATIONVIEW_TEXT.toList())
        assertEquals(3, main.viewPager!!.adapter!!.count)
        // The main screen opens on index 1, Discover.
        assertEquals(1, main.viewPager!!.currentItem)
        assertEquals("b2002", started!!.getStringExtra(SReaderActivity.EXTRA_BOOK_ID))
        assertEquals("Divorced, Then Crowned", started!!.getStringExtra(SReaderActivity.EXTRA_BOOK_NAME))
        // The pending id is emptied once the book has been opened.
        assertEquals("", AppPath.sDeepLinkBookId)
    }

    @Test
    fun bookGoesOnTheShelfFromItsDetailAndComesOffInTheShelfEditor() {
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), ESBookDetailActivity::class.java)
            .putExtra(ESBookDetailActivity.EXTRA_BOOK_ID, "b2003")
        val detail = Robolectric.buildActivity(ESBookDetailActivity::class.java, intent).setup().get()
        // bookDetail is set once the detail has loaded, and only then does the add button act on
        // this book.
        waitFor { detail.bookDetail != null }
        detail.findViewById<TextView>(R.id.add_shelf_tv)!!.performClick()
        // Waits until the book is saved in the local database.
        waitFor { CollBookHelper.getsInstance().findBookById("b2003") != null }
        assertEquals("In Library", detail.findViewById<TextView>(R.id.add_shelf_tv)!!.text.toString())
        assertTrue(shelfIds().contains("b2003"))

        // The shelf tab lists it; its editor takes it off.
        val main = Robolectric.buildActivity(SMainActivity::class.java).setup().get()
        main.viewPager!!.currentItem = 0
        // Index 0 is the shelf fragment, and its list is loaded from the server.
        val shelf = main.fragmentsList[0] as LibraryFragment
        waitFor { (shelf.adapter.items as List<LibBookBean>).any { it.bookId == "b2003" } }
        shelf.editButton.performClick()
        val editor = ShadowDialog.getLatestDialog() as BookDeleteDialog
        // The row index is looked up in the editor's own list, which may be ordered differently
        // from the shelf.
        val row = (editor.books as List<LibBookBean>).indexOfFirst { it.bookId == "b2003" }
        // A view holder exists only once the editor's list has laid out that row.
        waitFor { editor.recyclerView.findViewHolderForAdapterPosition(row) != null }
        editor.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // One tap selects exactly one book.
        assertEquals(1, editor.selectedCount)
        editor.deleteFootText.performClick()
        // Waits until the server's shelf no longer holds the book.
        waitFor { !shelfIds().contains("b2003") }

        assertNull(CollBookHelper.getsInstance().findBookById("b2003"))
        assertFalse(shelfIds().contains("b2003"))
        // The shelf fragment's list must drop the book as well, while still being loaded rather
        // than null.
        waitFor { (shelf.adapter.items as List<LibBookBean>).none { it.bookId == "b2003" } }
        assertNotNull(shelf.adapter.items)
    }
}

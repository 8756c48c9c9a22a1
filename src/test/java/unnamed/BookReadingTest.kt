package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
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

/**
 * The reader's job: a book tapped in the Novel channel opens its detail, "Read" opens the reader on
 * chapter 1, and turning past chapter 1's last page loads chapter 2.
 */
@RunWith(RobolectricTestRunner::class)
class BookReadingTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
        RetrofitManager.instance = null
    }

    private fun waitFor(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pageText(reader: SReaderActivity): String =
        reader.pageView.mCurTxtList.joinToString("\n") { page ->
            @Suppress("UNCHECKED_CAST")
            (page.filterOptions.primaryList as List<String>).joinToString("")
        }

    @Test
    fun bookFromTheNovelChannelReadsAcrossAChapterBoundary() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        RetrofitManager.instance = null

        // The Novel channel's "New" tab lists every book; tapping a book's row opens its detail.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mall = BookMallFragment()
        mall.arguments = Bundle().apply {
            putString("from", "Home")
            putInt("type", 52)
            putString("tab", "New")
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mall).commitNow()
        waitFor { mall.adapter!!.items!!.isNotEmpty() }
        val rows = mall.refreshHolder!!.recyclerView.getChildAt(0).findViewById<LinearLayout>(R.id.card_books)!!
        val row = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }
            .first { it.text == "The Moon Bound Luna" }
        row.performClick()
        val detailIntent = shadowOf(host).nextStartedActivity
        assertEquals(ESBookDetailActivity::class.java.name, detailIntent.component!!.className)

        // The detail shows the book; "Read" opens the reader.
        val detail = Robolectric.buildActivity(ESBookDetailActivity::class.java, detailIntent).setup().get()
        waitFor { detail.bookDetail != null }
        assertEquals("Ava Sterling", detail.findViewById<TextView>(R.id.author_tv)!!.text.toString())
        detail.findViewById<TextView>(R.id.read_tv)!!.performClick()
        val readIntent: Intent = shadowOf(detail).nextStartedActivity
        assertEquals(SReaderActivity::class.java.name, readIntent.component!!.className)

        // The reader lays chapter 1 out as pages.
        val reader = Robolectric.buildActivity(SReaderActivity::class.java, readIntent).setup().visible().get()
        waitFor { reader.mPageLoader.pagesReady && reader.pageView.mCurTxtList.isNotEmpty() }
        assertEquals("b2001-c01", reader.mPageLoader.currentChapter.chapterId)
        assertTrue(pageText(reader), pageText(reader).contains("The alpha did not look at her once during the ceremony"))

        // Past the last page of chapter 1 comes the page that leads on; taking it loads chapter 2.
        val list = reader.findViewById<RecyclerView>(R.id.read_recyclerView)!!
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        waitFor { list.findViewHolderForAdapterPosition(last) != null }
        list.findViewHolderForAdapterPosition(last)!!.itemView.findViewById<android.view.View>(R.id.next_chapter_iv)!!.performClick()
        waitFor { pageText(reader).startsWith("Chapter 2") }
        assertEquals("b2001-c02", reader.mPageLoader.currentChapter.chapterId)
        assertEquals(1, reader.currentChapterIndex)
        assertTrue(pageText(reader), pageText(reader).startsWith("Chapter 2"))
    }
}

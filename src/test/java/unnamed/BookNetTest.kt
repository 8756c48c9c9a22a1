/*
 * Each test calls manager(), which starts a BackendServer on a free port, sets backend_url and
 * builds a fresh RetrofitManager. stop() then tears both down after each test. One test drives the
 * chapter-content call through an RxJava Observer and pumps the main looper until a result lands.
 * The others create BookService from apiRetrofit and block on its Observables, checking stored
 * progress and the codes that reach EntityAdapterBase.onError.
 */
package unnamed

import android.os.Looper
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.server.BackendServer
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The book reader's API against the backend stand-in: chapter text, signed progress, error answers. */
@RunWith(RobolectricTestRunner::class)
class BookNetTest {
    private var server: BackendServer? = null

    /** Starts the stand-in on a free port and builds the reader's clients against it. */
    private fun manager(): RetrofitManager {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        // Built after the property is set, so this client targets this test's port.
        return RetrofitManager()
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    @Test
    fun chapterContentArrivesDecoded() {
        val got = mutableListOf<Any?>()
        // onNext and onError both append to got, so one list records which path fired;
        // got.single() fails on zero or several results.
        manager().requestBookContent("b2001", "b2001-c01", object : Observer<Any?> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: Any) { got.add(t) }
            override fun onError(e: Throwable) { got.add(e) }
            override fun onComplete() {}
        })
        val end = System.currentTimeMillis() + 5000
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // If an error was stored instead of text, this cast throws and fails the test.
        val text = got.single() as String
        assertTrue(text, text.startsWith("Chapter 1\n\nThe alpha did not look at her once during the ceremony"))
    }

    @Test
    fun signedProgressIsStoredAndReadBack() {
        val api = manager().apiRetrofit.create(BookService::class.java)

        // blockingFirst waits on the test thread, so no looper pumping is needed here.
        val saved = api.uploadBookReadInfo(BookService.BookProgressParams("b2001", "b2001-c03", "Chapter 3", 2, 30)).blockingFirst()

        // saved.msg becomes the failure message, showing the server's text when the code is not 0.
        assertEquals(saved.msg, 0, saved.code)
        val progress = api.chapterBookProgress("b2001").blockingFirst().data.read_progress
        assertEquals("b2001-c03", progress.chapter_id)
        assertEquals(2, progress.chapter_index)
        assertEquals(2, progress.page_index)
    }

    @Test
    fun errorAnswerReachesTheAdaptersErrorPath() {
        val api = manager().apiRetrofit.create(BookService::class.java)
        val errors = mutableListOf<Int>()
        val adapter = object : EntityAdapterBase(0) {
            override fun onError(code: Int, msg: String) {
                errors.add(code)
            }
        }

        api.bookInfo("no-such-book").blockingSubscribe(adapter)
        // The server stops between the two calls, so the second request cannot connect at all.
        server!!.stop()
        api.searchBooks("moon").blockingSubscribe(adapter)

        // Codes follow call order: 3 comes from the server's answer for the unknown id, and -1
        // from the failed connection.
        assertEquals(listOf(3, -1), errors)
    }
}

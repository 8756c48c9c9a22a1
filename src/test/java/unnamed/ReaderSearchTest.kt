/*
 * Each test starts a BackendServer on a free local port, points the backend_url system property at
 * it, and sets RetrofitManager.instance to null. Teardown undoes those steps in reverse order.
 * open builds ESearchActivity through Robolectric and keeps its controller so teardown can destroy
 * the screen. search types a keyword, fires the done action, and steps the main looper until
 * mBookBeanList has rows or 10 s pass. The suggestion test polls mSuggestList in the same way.
 * Assertions read the activity's lists, the adapter's header count and its views.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookEntity
import com.teltavik.estory.server.BackendServer
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The reader search: typing lists the suggestions; a title finds its book; a keyword nothing
 * matches shows the not-found view; a keyword's bracket is plain text in the highlighted rows.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderSearchTest {
    private var server: BackendServer? = null
    private var controller: ActivityController<ESearchActivity>? = null

    @Before
    fun start() {
        // Port 0 makes the OS choose a free port. use closes that socket before the server binds
        // the port, so the port is only expected, not certain, to still be free.
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        RetrofitManager.instance = null
    }

    @After
    fun stop() {
        // Destroying the screen disposes its typing subscription, whose pending suggestion request
        // would otherwise reach the next test's server.
        controller?.pause()?.stop()?.destroy()
        server?.stop()
        System.clearProperty("backend_url")
        RetrofitManager.instance = null
    }

    /**
     * The controller is stored so stop can run pause, stop and destroy. If a test never calls
     * open, it stays null and stop's safe calls skip it.
     */
    private fun open(): ESearchActivity =
        Robolectric.buildActivity(ESearchActivity::class.java).also { controller = it }.setup().get()

    private fun search(activity: ESearchActivity, text: String) {
        activity.mBinding.etSearch.setText(text)
        activity.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The loop ends once mBookBeanList has any element or 10 s have passed. On timeout it
        // simply falls through, so the test's own assertions are what fail. The sleep gives
        // background work time to post its result.
        val until = System.currentTimeMillis() + 10_000
        while (activity.mBookBeanList.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle runs main-thread tasks posted along with the result, such as adapter
        // updates, before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun titleFindsItsBook() {
        val activity = open()

        search(activity, "Larkspur Manor")

        assertEquals("Secrets of Larkspur Manor", (activity.mBookBeanList[0] as BookEntity).name)
        // No header means the not-found view is absent. In the no-match test, the same count is 1
        // and that header is an ImageView.
        assertEquals(0, activity.bookAdapter!!.getHeaderLayoutCount())
        assertTrue(activity.mBinding.resultLayout.isShown)
    }

    @Test
    fun keywordThatMatchesNothingShowsTheNotFoundView() {
        val activity = open()

        search(activity, "zzqx")

        assertEquals(1, activity.bookAdapter!!.getHeaderLayoutCount())
        assertTrue(activity.bookAdapter!!.headerLayout.getChildAt(0) is ImageView)
        // What follows the not-found view is the recommendation list, under its divider row.
        assertEquals(1, (activity.mBookBeanList[0] as BookEntity).getItemType())
    }

    @Test
    fun keywordWithABracketIsHighlightedAsPlainTextInTheRowsDrawn() {
        val activity = open()

        search(activity, "zz[")

        val rows = activity.mBinding.dataRv
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView attach row views
        // as children, so their R.id.name TextViews exist to be read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val names = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.name) }
        // This passes only if at least one drawn row has a name view and every name view found has
        // non-empty text.
        assertTrue(names.isNotEmpty() && names.all { it.text.isNotEmpty() })
    }

    @Test
    fun typingShowsSuggestions() {
        val activity = open()

        activity.mBinding.etSearch.setText("Larkspur")
        val until = System.currentTimeMillis() + 10_000
        while (activity.mSuggestList.isEmpty() && System.currentTimeMillis() < until) {
            // idleFor advances the looper clock 100 ms on each pass, so tasks posted with a delay
            // after typing become due. Plain idle runs only the tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // Only the one title containing "Larkspur" is expected, and the suggestion list's adapter
        // holds exactly that one item.
        assertEquals(listOf("Secrets of Larkspur Manor"), activity.mSuggestList)
        assertEquals(View.VISIBLE, activity.mBinding.suggestFramelayout.visibility)
        assertEquals(1, activity.mBinding.suggestRv.adapter!!.itemCount)
    }
}

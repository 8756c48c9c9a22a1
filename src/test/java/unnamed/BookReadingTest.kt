package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.start.StartPath
import com.zenvovia.happy.look.start.StartPath.until
import com.zenvovia.happy.look.ui.navigation.mainFragment.widget.TextColorTransitionPagerTitleView
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The reader's job: a book tapped in the Novel channel opens its detail, "Read" opens the reader on
 * chapter 1, and turning past chapter 1's last page, or scrolling to its end, loads chapter 2; from
 * the app's start, a chapter picked in the reader's chapter list opens, and back closes the menu, the
 * list, then the reader, whose page takes the phone's automatic brightness; a locked chapter's cover
 * goes once its unlock ad closes.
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

    private fun startServer() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        RetrofitManager.instance = null
    }

    private fun back(reader: SReaderActivity) {
        reader.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        reader.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        frames(reader)
    }

    /**
     * What a phone's display does for half a second: a frame drawn every 16 ms. Robolectric draws no
     * frames itself, and DrawerLayout moves its drawer (computeScroll) only as it is drawn.
     */
    private fun frames(activity: Activity) {
        val decor = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        repeat(32) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            decor.draw(canvas)
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun bookFromTheNovelChannelReadsAcrossAChapterBoundary() {
        startServer()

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
        val opened = Robolectric.buildActivity(SReaderActivity::class.java, readIntent).setup().visible()
        val reader = opened.get()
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

        // The reader counts the seconds it is on screen and adds them to today's total as it stops.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        opened.pause().stop()
        assertTrue(PrefsUtils.getLong(0L, "read_today_total_read_time") >= 5)
    }

    /** From the app's start: Home's Novel channel, its "New" tab, [book]'s row, its detail's "Read". */
    private fun openFromTheStart(book: String): SReaderActivity {
        // Home's Novel channel, its "New" tab, then a book's row.
        val main = StartPath.startToMain() as FragmentActivity
        StartPath.views(main.window.decorView).filterIsInstance<TextColorTransitionPagerTitleView>()
            .first { it.text == "Novel" }.performClick()
        until { StartPath.views(main.window.decorView).any { it is TextColorTransitionPagerTitleView && it.text == "New" } }
        StartPath.views(main.window.decorView).filterIsInstance<TextColorTransitionPagerTitleView>()
            .first { it.text == "New" }.performClick()
        fun bookRow() = StartPath.views(main.window.decorView)
            .firstOrNull { it is TextView && it.parent is LinearLayout && (it.parent as View).id == R.id.card_books && it.text == book }
        until { bookRow() != null }
        bookRow()!!.performClick()
        val detail = Robolectric.buildActivity(ESBookDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        until { detail.bookDetail != null }
        detail.findViewById<TextView>(R.id.read_tv)!!.performClick()
        val reader = Robolectric.buildActivity(SReaderActivity::class.java, shadowOf(detail).nextStartedActivity).setup().visible().get()
        until { reader.mPageLoader.pagesReady }
        return reader
    }

    /** A tap on the page shows the menu; its catalog button opens the chapter list. */
    private fun openChapterList(reader: SReaderActivity) {
        reader.findViewById<RecyclerView>(R.id.read_recyclerView)!!.getChildAt(0).performClick()
        reader.findViewById<View>(R.id.catalog_iv)!!.performClick()
        frames(reader)
    }

    @Test
    fun aChapterPickedInTheListOpensAndBackLeavesTheReader() {
        startServer()
        // The phone's brightness is automatic, at half: the reader's page takes it.
        val settings = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 128)

        val reader = openFromTheStart("The Moon Bound Luna")
        assertEquals(128 / 255f, reader.window.attributes.screenBrightness, 0.01f)

        val list = reader.findViewById<RecyclerView>(R.id.read_recyclerView)!!
        openChapterList(reader)
        assertTrue(reader.mDlSlide.isDrawerOpen(Gravity.START))
        val chapters = reader.readChapterNavigationView.recyclerView
        assertEquals(4, chapters.adapter!!.itemCount)

        // Chapter 3 picked: the list closes and the reader shows it.
        val row = chapters.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Chapter 3", row.findViewById<TextView>(R.id.chapter_title_tv)!!.text.toString())
        row.performClick()
        until { reader.mPageLoader.pagesReady && pageText(reader).startsWith("Chapter 3") }
        frames(reader)
        assertFalse(reader.mDlSlide.isDrawerOpen(Gravity.START))
        assertEquals("b2001-c03", reader.mPageLoader.currentChapter.chapterId)
        assertTrue(pageText(reader), pageText(reader).startsWith("Chapter 3"))

        // Back closes the menu, then the chapter list, then leaves the reader.
        list.getChildAt(0).performClick()
        back(reader)
        assertEquals(View.GONE, reader.headMenuLayout.visibility)
        openChapterList(reader)
        back(reader)
        assertFalse(reader.mDlSlide.isDrawerOpen(Gravity.START))
        assertFalse(reader.isFinishing)
        back(reader)
        assertTrue(reader.isFinishing)
    }

    /** On a short screen chapter 1 does not fit: scrolled to its end, coming to rest on its closing page loads chapter 2. */
    @Test
    @Config(qualifiers = "h240dp")
    fun scrollingToTheEndOfAChapterLoadsTheNext() {
        startServer()
        val reader = openFromTheStart("The Moon Bound Luna")
        val list = reader.findViewById<RecyclerView>(R.id.read_recyclerView)!!
        assertTrue(list.canScrollVertically(1))
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        frames(reader)
        waitFor { pageText(reader).startsWith("Chapter 2") }
        assertEquals("b2001-c02", reader.mPageLoader.currentChapter.chapterId)
    }

    @Test
    fun aLockedChapterShowsItsCoverAndTheUnlockAdsCloseShowsItsText() {
        startServer()
        val reader = openFromTheStart("Divorced, Then Crowned")
        // An interstitial loaded earlier in the visit (a drama's detail loads them): the unlock shows it.
        AdLoadRunnable(3).run()
        val registry = AppRegistry.getInstance(reader)
        until { AdManager.isAdReady(reader, registry.getPlacementId("interstitial")) }
        val admob = registry.getAdWrapper(registry.getPlacementId("interstitial"), false)!!.ad as AdMobProvider
        val loaded = admob.interstitialAd

        // Chapter 4, locked on the server, picked in the chapter list: its cover shows over it.
        openChapterList(reader)
        reader.readChapterNavigationView.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        until { pageText(reader).startsWith("Chapter 4") }
        val cover = reader.findViewById<View>(R.id.lockChapterView)!!
        assertEquals(View.VISIBLE, cover.visibility)

        // "Unlock this chapter" shows the ad; its close marks the chapter, which loads again uncovered.
        reader.findViewById<View>(R.id.unlock_chapter_tv)!!.performClick()
        until { cover.visibility == View.GONE }
        assertNotSame(loaded, admob.interstitialAd)
        assertEquals(View.GONE, cover.visibility)
        assertEquals("b2002-c04", reader.mPageLoader.currentChapter.chapterId)
        assertTrue(reader.mPageLoader.currentChapter.isFree)
        assertTrue(pageText(reader), pageText(reader).startsWith("Chapter 4"))
    }
}

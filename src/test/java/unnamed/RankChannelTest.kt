/*
 * Checks RankFragment against a local BackendServer in two ways. On its own in a bare
 * FragmentActivity, its sub-tab strip and content list are compared with getRankAll's answer;
 * inside the main activity, a horizontal swipe on the strip must scroll the strip and leave Home's
 * channel ViewPager2 where it was. shown() is the shared poll for the list checks. Each test
 * starts its own server, and stop() stops it and clears backend_url.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.start.StartPath
import com.zenvovia.happy.look.ui.navigation.mainFragment.widget.TextColorTransitionPagerTitleView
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
import org.robolectric.annotation.Config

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
        // Idles in 50 ms steps until the visible rows form a prefix of expected, or 10 s pass.
        // With expected [A, B, C], rows [A, B] end the wait, while rows [B] or no rows keep
        // waiting. Only attached children are read, so fewer rows than expected is normal.
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The !! fails at once if a visible row has no view with this id.
            shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
            Thread.sleep(20)
        } while ((shown.isEmpty() || shown != expected.take(shown.size)) && System.currentTimeMillis() < end)
        return shown
    }

    @Test
    fun rankShowsTheBackendsRanksAndATappedSubTabsDramas() {
        // The fragment is created by class name through its no-argument constructor.
        val name = "unnamed.RankFragment"
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        val net = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()
        // The ranks are fetched directly first, so the expected tab names and dramas come from the
        // same server.
        val ranks = runBlocking { net.getRankAll() }.data!!.placeList!!

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabs = fragment.requireView().findViewById<RecyclerView>(R.id.tab_list)!!
        val content = fragment.requireView().findViewById<RecyclerView>(R.id.content_list)!!

        val names = ranks.map { it.name }
        val tabTitles = shown(tabs, R.id.title_text, names)
        // At least two tabs are needed, because the loop below clicks tab 1.
        assertTrue(tabTitles.size > 1)
        assertEquals(names.take(tabTitles.size), tabTitles)
        // Tab 0 is checked as first shown; tab 1 is clicked and its content list is then compared
        // with its own rank.
        for (tab in 0..1) {
            if (tab > 0) tabs.getChildAt(tab).performClick()
            val dramas = ranks[tab].list.map { it.dramaTitle }
            val titles = shown(content, R.id.tv_title, dramas)
            assertTrue(titles.isNotEmpty())
            assertEquals(dramas.take(titles.size), titles)
        }
    }

    /**
     * On a screen narrower than the strip's four tabs (Robolectric measures a letter as one pixel, so
     * they fit any phone's width here): a sideways swipe on the strip scrolls it to its last tab and
     * Home's channel pager stays on Rank.
     */
    @Test
    @Config(qualifiers = "w100dp")
    @Suppress("UNCHECKED_CAST")
    fun aSwipeOnTheSubTabStripInHomeScrollsTheStripNotThePager() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        // The main activity class is loaded by name from StartPath.MAIN, and the cast is
        // unchecked.
        val main = Robolectric.buildActivity(Class.forName(StartPath.MAIN) as Class<Activity>).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the channel title whose text is the rank string switches Home to the Rank
        // channel.
        StartPath.views(main.window.decorView).filterIsInstance<TextColorTransitionPagerTitleView>()
            .first { it.text.toString() == main.getString(R.string.rank) }.performClick()
        var tabs: RecyclerView? = null
        StartPath.until {
            // Only a shown strip that has tabs qualifies, so any other tab_list in the hierarchy
            // that is hidden or empty is passed over.
            tabs = StartPath.views(main.window.decorView).filterIsInstance<RecyclerView>()
                .firstOrNull { it.id == R.id.tab_list && it.isShown && it.childCount > 0 }
            tabs != null
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the pager settles on Rank
        var up: android.view.ViewParent? = tabs!!.parent
        // Walks up the parents to the nearest ViewPager2, the pager the swipe must not move; the
        // !! fails if there is none.
        while (up !is ViewPager2) up = up!!.parent
        val pager: ViewPager2 = up
        // The current page is remembered so the test can prove the swipe left it unchanged.
        val page = pager.currentItem
        val count = tabs!!.adapter!!.itemCount
        // A finger drags from the strip's right side to its left, on the screen.
        val at = IntArray(2).also { tabs!!.getLocationInWindow(it) }
        val y = at[1] + tabs!!.height / 2f
        // All events share one down time, so together they form a single gesture.
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) =
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0))
        // The drag starts 10 px inside the strip's right edge.
        val right = at[0] + tabs!!.width - 10f
        touch(MotionEvent.ACTION_DOWN, right)
        // Each step moves a twelfth of the width to the left; with a 1200 px strip that is 100 px
        // per step, ending 1000 px left of the start.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, right - step * tabs!!.width / 12f)
        // UP comes at the last MOVE position, so it adds no further movement.
        touch(MotionEvent.ACTION_UP, right - 10 * tabs!!.width / 12f)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(page, pager.currentItem)
        // A positive scroll offset shows that the strip itself took the drag.
        assertTrue(tabs!!.computeHorizontalScrollOffset() > 0)
        val last = tabs!!.findViewHolderForAdapterPosition(count - 1)!!.itemView
        // The last tab's right edge lies within the strip, so the strip scrolled to its end.
        assertTrue(last.right <= tabs!!.width)
    }
}

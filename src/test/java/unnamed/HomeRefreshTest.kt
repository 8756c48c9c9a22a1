/*
 * Drives MainActivity's Home tab channels against a BackendServer on a free local port. Its
 * address is published through the backend_url system property before any activity starts, and
 * RetrofitManager's instance is cleared so the next client is built for that port. waitFor is the
 * shared polling loop, with a 15-second real-time limit. channel starts MainActivity at most once
 * per test and searches nested fragment managers for a fragment with a view. The refresh tests
 * compare pages fetched directly through the net service with what the adapters hold. The others
 * check the intent a card tap starts, the hot-info badge's jump to Rank, and load-more being
 * switched off and on again.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Home tab's channels in MainActivity against the backend stand-in: refresh, load-more and card taps. */
@RunWith(RobolectricTestRunner::class)
class HomeRefreshTest {
    /**
     * Nullable so that stop, which JUnit runs even when start throws, only stops a server that was
     * created.
     */
    private var server: BackendServer? = null
    /**
     * Set on the first channel call and reused afterwards, so every fragment a test looks up
     * belongs to the same activity, and shadowOf(main) sees all the activities it starts.
     */
    private lateinit var main: FragmentActivity

    @Before
    fun start() {
        // Binding port 0 lets the system pick a free port; the socket is closed at once so the
        // server can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        // The book API's client keeps the address it was built with.
        RetrofitManager.instance = null
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    /**
     * Blocks on one recommend request and returns the drama ids in order. The tests treat reset 1
     * as the first page and 0 as the page after it, and the !! fails the test when the response
     * carries no data.
     */
    private fun recommendPage(reset: Int) = runBlocking {
        ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()
            .getRecommendList(reset, "continue").data!!.list.map { it.drama_id }
    }

    /**
     * Each pass idles the main looper by 50 ms and then sleeps 10 ms of real time, so background
     * threads get to post their results. check throws IllegalStateException naming the awaited
     * thing once 15 s of real time have passed.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "waited in vain for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Starts MainActivity and returns the Home tab's channel page of [type]. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> channel(type: Class<T>, which: (T) -> Boolean = { true }): T {
        if (!::main.isInitialized) {
            main = Robolectric.buildActivity(Class.forName("com.zenvovia.happy.look.ui.activity.MainActivity") as Class<Activity>)
                .setup().get() as FragmentActivity
        }
        // Flattens a fragment list together with every child manager's fragments, recursively,
        // with parents before their children.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        var found: T? = null
        // A fragment whose view is still null, such as a pager page not yet created, is skipped.
        // The which filter picks among several instances of one class.
        waitFor(type.simpleName) { found = all(main.supportFragmentManager.fragments).filterIsInstance(type).firstOrNull { it.view != null && which(it) }; found != null }
        return found!!
    }

    private fun shown(fragment: RecommendFragment) = fragment.adapter.items.map { it.drama_id }

    /** Pulls up to load more and waits until the layout has finished the load (the code's finishLoadMore) and rests again. */
    private fun SmartRefreshLayout.loadMore() {
        // autoLoadMore returns false when a load cannot start, and that fails the test here.
        check(autoLoadMore())
        var finished = false
        // finished latches once LoadFinish has been seen, because a 50 ms poll can step past that
        // state; the wait itself ends when the layout is back in None.
        waitFor("the load to end") { finished = finished || state == RefreshState.LoadFinish; state == RefreshState.None }
        check(finished) { "the load did not end through finishLoadMore" }
    }

    @Test
    fun recommendRefreshesAndLoadsMoreAgainAndAgain() {
        // Both pages are fetched before the activity starts, so the expected ids come from the
        // same server the screen then queries.
        val first = recommendPage(1)
        val next = recommendPage(0)
        val recommend = channel(RecommendFragment::class.java)
        val layout = recommend.binding!!.refreshLayout
        waitFor("the first page") { shown(recommend) == first }
        // Two rounds show that a refresh after a load-more restores the first page and that
        // load-more still works afterwards.
        repeat(2) {
            layout.loadMore()
            // The loaded page is appended: for a first page [a, b] and a next page [c], the
            // adapter holds [a, b, c].
            assertEquals(first + next, shown(recommend))
            check(layout.autoRefresh())
            waitFor("the first page again") { shown(recommend) == first && layout.state == RefreshState.None }
        }
    }

    /**
     * list and title are view ids inside the channel's fragment and row, and source is the
     * expected "from" extra of the started intent.
     */
    private class Channel(val type: Class<out Fragment>, val list: Int, val title: Int, val source: String)

    @Test
    fun aCardTapOpensItsDramaFromItsChannel() {
        for (channel in listOf(
            Channel(RecommendFragment::class.java, R.id.recycler_view, R.id.title_text, "recommend_tab"),
            Channel(BestTabFragment::class.java, R.id.recycler_view, R.id.tag_view, "new_tab"),
            Channel(RankFragment::class.java, R.id.content_list, R.id.tv_title, "rank_0"),
        )) {
            val list = channel(channel.type).requireView().findViewById<RecyclerView>(channel.list)!!
            waitFor("${channel.type.simpleName}'s first row") { list.layoutManager?.findViewByPosition(0) != null }
            val row = list.layoutManager!!.findViewByPosition(0)!!
            // Drains the activities already started, so the next one read is the one this tap
            // starts. The tap goes to click_area when the row has one, otherwise to the whole row.
            while (shadowOf(main).nextStartedActivity != null) continue
            (row.findViewById<View>(R.id.click_area) ?: row).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(channel.source, intent.getStringExtra("from"))
            val opened = intent.getParcelableExtra<DetailItemForPlay>("key_extra__drama_info_item")!!
            // The opened drama's title must equal the text the row shows in the channel's title
            // view.
            assertEquals(row.findViewById<TextView>(channel.title)!!.text.toString(), opened.drama_title)
        }
    }

    @Test
    fun aHotInfoBadgeTapOpensRankAtItsSubTab() {
        val recommend = channel(RecommendFragment::class.java)
        val list = recommend.binding!!.recyclerView
        waitFor("a card with hot info") {
            (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.hot_info_layout)!!.visibility == View.VISIBLE }
        }
        // Takes the first attached row whose hot-info badge is visible; the wait above guarantees
        // there is one.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<View>(R.id.hot_info_layout)!!.visibility == View.VISIBLE }
        // getChildAdapterPosition maps the row view back to its adapter item. The expected sub-tab
        // is the first element of the label that AppUtils4.buildHotInfoLabel builds from that
        // item's hot_info.
        val type = AppUtils4.buildHotInfoLabel(recommend.adapter.items[list.getChildAdapterPosition(row)].hot_info)!!.first
        row.findViewById<View>(R.id.hot_info_layout)!!.performClick()
        // Both fragments are looked up after the tap through channel, so they are the ones inside
        // the same MainActivity.
        val home = channel(HomeTabFragment::class.java)
        val rank = channel(RankFragment::class.java)
        waitFor("Rank at sub tab $type") { home.binding!!.viewPager.currentItem == 2 && rank.selectedTab == type }
    }

    @Test
    fun theNovelChannelsLastPageTurnsLoadMoreOffUntilARefresh() {
        // BookMallFragment can have several instances; the one whose tab is "Discover" is picked.
        val mall = channel(BookMallFragment::class.java) { it.tab == "Discover" }
        val layout = mall.refreshHolder!!.refreshLayout
        waitFor("the first page") { mall.dataList!!.isNotEmpty() }
        fun titles() = mall.dataList!!.map { it?.title }
        val firstPage = titles()
        var pages = 1
        // Keeps loading pages until autoLoadMore returns false, meaning load-more has been
        // switched off; check(pages < 20) bounds the loop if it never is.
        while (layout.autoLoadMore()) {
            waitFor("page ${++pages}") { layout.state == RefreshState.None }
            check(pages < 20)
        }
        check(layout.autoRefresh())
        waitFor("the first page again") { layout.state == RefreshState.None && titles() == firstPage }
        // After the refresh has restored the first page, a new load can start again.
        assertEquals(true, layout.autoLoadMore())
    }
}

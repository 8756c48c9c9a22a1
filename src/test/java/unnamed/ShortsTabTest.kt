package unnamed

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.start.StartPath
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Shorts tab: its feed plays each drama from the server's play_url, pages on, and favourites from the feed. */
@RunWith(RobolectricTestRunner::class)
class ShortsTabTest {
    private var server: BackendServer? = null
    private var base = ""

    @Before
    fun start() {
        // The feed's player is the process's one: an earlier test's MainActivity may have left its drama in it.
        PlayerController.instance.release()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        base = "http://127.0.0.1:$port/"
        System.setProperty("backend_url", base)
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    /** Steps the main looper (loads run off it) until [done], for at most 10 s. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun fragments(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { fragments(it.childFragmentManager.fragments) }

    /** MainActivity, its Shorts tab tapped, until the feed has its first page and plays its first drama. */
    @Suppress("UNCHECKED_CAST")
    private fun openShorts(): Pair<FragmentActivity, ShortVideoFragment> {
        // The shared recommend player's view, as SplashActivity sets it up (MainActivity's continue-watching dialog plays in it).
        PlaybackFlows.getDefaultInstance().playerView = PlayerView(ApplicationProvider.getApplicationContext())
        val main = Robolectric.buildActivity(Class.forName(StartPath.MAIN) as Class<Activity>).setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        StartPath.tabs(main).first { it.info.title == main.getString(R.string.shorts) }.performClick()
        var shorts: ShortVideoFragment? = null
        until {
            shorts = fragments(main.supportFragmentManager.fragments).filterIsInstance<ShortVideoFragment>().firstOrNull()
            shorts?.items?.isNotEmpty() == true && PlayerController.instance.player?.currentMediaItem != null
        }
        return main to shorts!!
    }

    /** The URI the feed player was given. */
    private fun playing(): String =
        PlayerController.instance.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    /** The data set's episode file of the drama, on this server. */
    private fun episodeUrl(shorts: ShortVideoFragment, position: Int): String =
        shorts.items[position].let { base + "media/${it.drama_id}/${it.chapter_index}.mp4" }

    @Test
    fun swipingToTheEndPlaysEachDramaAndLoadsTheNextPage() {
        val (main, shorts) = openShorts()
        val page = shorts.binding!!.playViewPage
        assertEquals(episodeUrl(shorts, 0), playing())
        val firstPage = shorts.items.size

        // Home's Recommend channel takes its next page first; the feed's own next page still comes.
        val recommend = fragments(main.supportFragmentManager.fragments).filterIsInstance<RecommendFragment>().first()
        var homeLoaded = false
        recommend.loadData(false) { homeLoaded = true }
        until { homeLoaded }

        repeat(firstPage - 1) {
            page.next()
            until { page.currentPosition == it + 1 && playing() == episodeUrl(shorts, it + 1) }
        }
        assertEquals(episodeUrl(shorts, firstPage - 1), playing())

        // Pulled past the last page: the refresh layout's load-more asks the server for the next page.
        shorts.binding!!.refreshLayout.autoLoadMore()
        until { shorts.items.size > firstPage }
        assertEquals(2 * firstPage, shorts.items.size)
        page.next()
        until { playing() == episodeUrl(shorts, firstPage) }
        assertEquals(episodeUrl(shorts, firstPage), playing())
        val title = page.getPos()!!.findViewById<TextView>(R.id.bottom_drama_title)!!.text.toString()
        assertEquals(shorts.items[firstPage].drama_title, title)
    }

    @Test
    fun aTapOnTheVideoOpensItsDrama() {
        val (main, shorts) = openShorts()
        val page = shorts.binding!!.playViewPage.getPos()!!
        // A finger on the video, above its play button: down and up on the page.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            page.dispatchTouchEvent(MotionEvent.obtain(time, time, action, page.width / 2f, page.height / 4f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(main).nextStartedActivity!!
        assertEquals(DramaDetailActivityForB::class.java.name, started.component!!.className)
        val item = IntentCompat.getParcelableExtra(started, "key_extra__drama_info_item", DetailItemForPlay::class.java)!!
        assertEquals(shorts.items[0].drama_id, item.drama_id)
    }

    @Test
    fun favouriteAndUnfavouriteFromTheFeedReachTheServerAndShowOnTheButton() {
        val (_, shorts) = openShorts()
        val drama = shorts.items[0].drama_id
        val button = shorts.binding!!.playViewPage.getPos()!!.findViewById<ImageView>(R.id.collectImg)!!
        val net = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()
        // Each look asks with another page size, so no cached answer stands in for the server's.
        var size = 20
        fun favourites() = runBlocking(Dispatchers.IO) { net.getMyFavorites(1, size++) }.data!!.map { it.drama_id }

        button.performClick()
        until { shadowOf(button.drawable).createdFromResId == R.drawable.img_collected && drama in favourites() }
        assertEquals(listOf(drama), favourites())
        assertEquals(R.drawable.img_collected, shadowOf(button.drawable).createdFromResId)

        button.performClick()
        until { shadowOf(button.drawable).createdFromResId == R.drawable.img_collect && drama !in favourites() }
        assertTrue(favourites().isEmpty())
        assertEquals(R.drawable.img_collect, shadowOf(button.drawable).createdFromResId)
    }
}

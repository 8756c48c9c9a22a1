package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.start.StartPath
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.navigation.mainFragment.widget.TextColorTransitionPagerTitleView
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The drama detail screen: the episodes panel, a locked episode unlocked by a rewarded ad, history on the server. */
@RunWith(RobolectricTestRunner::class)
class DramaDetailTest {
    private var server: BackendServer? = null

    @Before
    fun start() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
    }

    @After
    fun stop() {
        // The detail player is shared; the next test's screen builds its own.
        DetailMedia3Player.instance.exoPlayer?.release()
        DetailMedia3Player.instance.exoPlayer = null
        server?.stop()
        System.clearProperty("backend_url")
    }

    private fun net() = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()

    /** Steps the main looper (loads run off it) until [done], for at most 10 s. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The detail player holds [chapterId] and is to play it. */
    private fun playing(chapterId: String): Boolean {
        val player = DetailMedia3Player.instance
        return player.mDrama?.chapter_id == chapterId && player.autoPlay
    }

    /** Opens the detail's episodes panel and returns its cell at [position]. */
    private fun cell(detail: DramaDetailActivityForB, position: Int): View {
        detail.findViewById<View>(R.id.EpisodeLayout)!!.performClick()
        until { detail.findViewById<View>(R.id.videoTableLayout)!!.visibility == View.VISIBLE }
        val panel = detail.findViewById<RecyclerView>(R.id.list_recycler_view)!!
        layout(panel)
        return panel.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun episodes(dramaId: String) = runBlocking(Dispatchers.IO) { net().getChapterList(dramaId, 1, 50) }.data!!

    private fun open(dramaId: String, chapterId: String): ActivityController<DramaDetailActivityForB> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val item = DetailItemForPlay(dramaId, "", "", chapterId, "", 50, 1, null)
        val intent = Intent(app, DramaDetailActivityForB::class.java).putExtra("key_extra__drama_info_item", item)
        return Robolectric.buildActivity(DramaDetailActivityForB::class.java, intent).setup()
    }

    /** MainActivity, Home's "New" channel, its first drama tapped: the detail screen it starts. */
    @Suppress("UNCHECKED_CAST")
    private fun openFromHome(): DramaDetailActivityForB {
        // The shared recommend player's view, as SplashActivity sets it up (MainActivity's continue-watching dialog plays in it).
        PlaybackFlows.getDefaultInstance().playerView = PlayerView(ApplicationProvider.getApplicationContext())
        val main = Robolectric.buildActivity(Class.forName(StartPath.MAIN) as Class<Activity>).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        StartPath.views(main.window.decorView).filterIsInstance<TextColorTransitionPagerTitleView>()
            .first { it.text.toString() == "New" }.performClick()
        var list: RecyclerView? = null
        until {
            list = StartPath.views(main.window.decorView).filterIsInstance<RecyclerView>()
                .firstOrNull { it.adapter is DramaListAdapter2 && it.adapter!!.itemCount > 0 }
            list != null
        }
        layout(list!!)
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(DramaDetailActivityForB::class.java, started).setup().get()
    }

    @Test
    fun aDramaFromHomePlaysEpisodeOneToItsEndThenEpisodeTwo() {
        val detail = openFromHome()
        val (first, second) = episodes(detail.dramaInfoItem.drama_id)
        val player = DetailMedia3Player.instance
        until { player.exoPlayer?.isPlaying == true }
        assertEquals(first.chapter_id, player.mDrama?.chapter_id)
        assertEquals(Player.STATE_READY, player.exoPlayer!!.playbackState)
        assertEquals(first.duration * 1000L, player.exoPlayer!!.duration)
        // What the player does from here on: the episode it ends and the one it plays next.
        val seen = ArrayList<String>()
        player.exoPlayer!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) seen.add("ended ${player.mDrama?.chapter_id}")
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) seen.add("plays ${player.mDrama?.chapter_id}")
            }
        })

        // The server's media (as long as the data set's episode) plays on Robolectric's clock to its end.
        val end = System.currentTimeMillis() + 60_000
        while ("plays ${second.chapter_id}" !in seen && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(10)
        }
        assertEquals(listOf("ended ${first.chapter_id}", "plays ${second.chapter_id}"), seen.take(2))
    }

    @Test
    fun aDramaFromHomeSwitchesEpisodesThroughThePanel() {
        val detail = openFromHome()
        val dramaId = detail.dramaInfoItem.drama_id
        val (first, second) = episodes(dramaId)
        until { DetailMedia3Player.instance.mDrama?.drama_id == dramaId }
        cell(detail, 1).performClick()

        until { playing(second.chapter_id) }
        assertTrue(playing(second.chapter_id))
        assertEquals(second.chapter_name, detail.findViewById<TextView>(R.id.titleTv)!!.text.toString())
        // The title row sits on the screen, under the status bar's space.
        assertTrue(detail.findViewById<View>(R.id.backAndTitleGroup)!!.bottom <= detail.window.decorView.height)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.videoTableLayout)!!.visibility)

        // The panel now marks episode 2 as the one playing, and a tap on episode 1 goes back to it.
        val back = cell(detail, 0)
        assertEquals(View.VISIBLE, detail.findViewById<RecyclerView>(R.id.list_recycler_view)!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.animationView)!!.visibility)
        assertEquals(View.GONE, back.findViewById<View>(R.id.animationView)!!.visibility)
        back.performClick()
        until { playing(first.chapter_id) }
        assertTrue(playing(first.chapter_id))
    }

    @Test
    fun closingADramasDetailFromTheStartShowsTheInterstitialThenTheScreenCloses() {
        StartPath.startToMain()
        val first = episodes("d1002")[0]
        val detail = open("d1002", first.chapter_id).get()
        until { playing(first.chapter_id) }
        val registry = AppRegistry.getInstance(detail)
        val shown = { registry.getPlacementId("interstitial") }
        until { AdManager.isAdReady(detail, shown()) }
        val admob = registry.getAdWrapper(shown(), false)!!.ad as AdMobProvider
        val loaded = admob.interstitialAd
        assertNotNull(loaded)

        detail.findViewById<View>(R.id.backIv)!!.performClick()
        // With other dramas to offer, the back-recommend dialog comes first; its close leaves.
        until { ShadowDialog.getLatestDialog()?.isShowing == true || detail.isFinishing }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_close)?.performClick()
        until { detail.isFinishing }
        assertTrue(detail.isFinishing)
        // The interstitial was shown: the ad that was loaded is used up (the ad layer loads the next).
        assertNotSame(loaded, admob.interstitialAd)
    }

    @Test
    fun aLockedEpisodeShowsTheUnlockAndARewardedAdUnlocksAndPlaysIt() {
        // A coin drama's locked episode: the app's chapter fetch (auto_pay=1) buys nothing, so the
        // new user keeps the 300 coins, and the app's own unlock view and rewarded ad unlock it.
        val locked = episodes("d1001").first { it.is_free == 0 && !it.unlock }
        val detail = open("d1001", locked.chapter_id).get()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.rewardUnlockLayout)!!.visibility)
        assertTrue(!playing(locked.chapter_id))
        assertEquals(300, runBlocking(Dispatchers.IO) { net().getChapterDetail("d1001", locked.chapter_id, 0) }.data!!.myAmount)

        // The unlock dialog's watch button shows the rewarded ad; its reward unlocks the episode.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.positive_button)!!.performClick()
        until { playing(locked.chapter_id) }
        assertTrue(playing(locked.chapter_id))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.rewardUnlockLayout)!!.visibility)
        val db = AppDatabase.getInstance(detail)
        until { runBlocking(Dispatchers.IO) { db.watchedDao().queryByChapter("d1001", locked.chapter_id) } != null }
        assertTrue(runBlocking(Dispatchers.IO) { db.watchedDao().queryByChapter("d1001", locked.chapter_id) }!!.isUnLock)

        // The ad's close loads the next one: the visit's next locked episode goes through its own unlock and ad.
        until { AdManager.isAdReady(detail, DramaPlayAdManager.unlockAdId) }
        val next = detail.mEpisodeList.drop(detail.currentEpisodeIndex + 1).first { !it.unlock }
        cell(detail, detail.mEpisodeList.indexOf(next)).performClick()
        until { detail.findViewById<View>(R.id.rewardUnlockLayout)!!.visibility == View.VISIBLE }
        assertTrue(!playing(next.chapter_id))
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.positive_button)!!.performClick()
        until { playing(next.chapter_id) }
        assertTrue(playing(next.chapter_id))
    }

    @Test
    fun theUnlockAdReportsSuccessOnlyAfterItsReward() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DramaPlayAdManager.preloadAds()
        until { AdManager.isAdReady(activity, DramaPlayAdManager.unlockAdId) }
        val results = ArrayList<Boolean>()
        DramaPlayAdManager.showRewardAd(activity, AdLoadState(0), { results.add(it) }, {})
        until { results.isNotEmpty() }
        assertEquals(listOf(true), results)
    }

    @Test
    fun anEpisodeWatchedToItsEndStartsAgainFromItsBeginning() {
        val second = episodes("d1003")[1]
        val length = second.duration * 1000L
        runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).historyDao().insert(
                HistoryBean("d1003", second.chapter_id, "", "", second.chapter_name, 20, 2, length - 200, length, System.currentTimeMillis(), "", 0L, 1)
            )
        }
        open("d1003", second.chapter_id)
        val player = DetailMedia3Player.instance
        until { playing(second.chapter_id) && player.exoPlayer?.isPlaying == true }
        assertTrue(playing(second.chapter_id))
        assertTrue(player.exoPlayer!!.currentPosition < 1000)
    }

    @Test
    fun leavingSavesTheHistoryOnTheServer() {
        val second = episodes("d1003")[1]
        val detail = open("d1003", second.chapter_id)
        until { playing(second.chapter_id) }

        // Leaving the screen pauses it, which saves where the episode stands.
        detail.pause()
        // The server resumes a drama from its watch history: episode 2 now, where it was 1.
        val resumed = {
            runBlocking(Dispatchers.IO) { net().getRecommendList(1, "continue") }.data!!.list
                .firstOrNull { it.drama_id == "d1003" }?.chapter_id
        }
        until { resumed() == second.chapter_id }
        assertEquals(second.chapter_id, resumed())
    }
}

package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.start.StartPath.until
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Leaving the drama detail screen offers other top dramas in the back-recommend dialog: its
 * favourite button stores the shown drama on the backend, close leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class BackRecommendDialogTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun backOffersTopDramasWhoseFavouriteIsStoredAndCloseLeaves() {
        val name = "com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB"
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        val net = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()
        val top = runBlocking(Dispatchers.IO) { net.getTopN() }.data!!.list!!.filterNotNull()
        val current = top[0]
        // The dialog repeats the three next dramas 20 times and opens on entry 29: the third.
        val shown = top.filter { it.dramaId != current.dramaId }[2]

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val item = DetailItemForPlay(current.dramaId, current.dramaTitle, current.dramaCover, current.chapterId, "",
            current.chapters, current.chapterIndex, null)
        val intent = Intent().setClassName(app, name).putExtra("key_extra__drama_info_item", item).putExtra("from", "test")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        // The screen loads the top dramas when it starts; back offers them once they are in.
        val viewModel = activity.javaClass.getMethod("getMViewModel").invoke(activity)!!
        val loaded = viewModel.javaClass.getMethod("getRecommendList").invoke(viewModel) as List<*>
        until { loaded.isNotEmpty() }
        // The shared recommend player's view, as SplashActivity sets it up.
        PlaybackFlows.getDefaultInstance().playerView = PlayerView(activity)
        activity.findViewById<View>(R.id.backIv)!!.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()!!
        val titles = app.resources.getStringArray(R.array.recommend_title_1).toList()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString() in titles)

        // The carousel comes to rest on the drama: it plays, its episode line shows last.
        until { dialog.findViewById<View>(R.id.description_view)!!.visibility == View.VISIBLE }
        dialog.findViewById<View>(R.id.layout_collect)!!.performClick()
        // Stored on the backend first, then in the local collect table.
        until { runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).cacheDao().getCollect(shown.dramaId) } != null }
        assertEquals(app.getString(R.string.favorited), dialog.findViewById<TextView>(R.id.tv_collect)!!.text.toString())
        val favourites = runBlocking(Dispatchers.IO) { net.getMyFavorites(1, 20) }.data!!.map { it.drama_id }
        assertEquals(listOf(shown.dramaId), favourites)

        dialog.findViewById<View>(R.id.btn_close)!!.performClick()
        until { activity.isFinishing }
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }
}

/*
 * Two tests. The first runs the app from its start with a BackendServer. It waits for a
 * ContinueWatchingAdapter dialog and checks that no permission is asked while it shows. Closing
 * the dialog must bring the POST_NOTIFICATIONS request, and a second MainActivity built afterwards
 * must ask for nothing. The second test builds the dialog directly from three dramas made by
 * drama(), shows it, checks the middle title, closes it, and checks what pageListener received.
 */
package unnamed

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.start.StartPath
import com.zenvovia.happy.look.ui.activity.MainActivity
import java.net.ServerSocket

/** The continue-watching dialog: it opens on the middle drama and plays it; close hands that drama on. */
@RunWith(RobolectricTestRunner::class)
class ContinueWatchingDialogTest {
    /**
     * The id also fills two derived fields: drama("d2", "Second") gives "c-d2" and "v/d2.m3u8".
     * All other arguments stay empty or zero.
     */
    private fun drama(id: String, title: String) = PopularRecommend(
        "c-$id", 1, 20, "", "", id, "0", title, "", 0, 0, "v/$id.m3u8",
        ArrayList(), ArrayList(), ArrayList(), "ad",
    )

    @Test
    fun theNextShowPromptsRunAfterTheRecommendDialogsClose() {
        val port = ServerSocket(0).use { it.localPort }
        val server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        // No @After exists in this class, so try/finally stops the server and clears the property
        // even when an assertion fails.
        try {
            val main = StartPath.startToMain()
            // The home tab offers new dramas once the app has started.
            StartPath.until { (ShadowDialog.getLatestDialog() as? ContinueWatchingAdapter)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as ContinueWatchingAdapter
            // Checked before the close, so the permission request is shown to come after the
            // dialog and not with it.
            assertEquals(null, shadowOf(main).lastRequestedPermission)

            dialog.findViewById<View>(R.id.close_area)!!.performClick()
            // "next_show": the main screen asks for the notification permission.
            StartPath.until { shadowOf(main).lastRequestedPermission != null }
            assertFalse(dialog.isShowing)
            // The requested array is turned into a list so assertEquals compares contents instead
            // of array identity.
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission!!.requestedPermissions.toList())
            // A later main screen (a link, a widget, a push) does not run the handled "next_show" again.
            val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Idling runs the new activity's posted work before its permission state is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, shadowOf(later).lastRequestedPermission)
        } finally {
            server.stop()
            System.clearProperty("backend_url")
        }
    }

    @Test
    fun opensOnTheMiddleDramaAndCloseHandsItOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The shared recommend player's view, as SplashActivity sets it up.
        PlaybackFlows.getDefaultInstance().playerView = PlayerView(activity)
        // With three dramas, the middle one is index 1, titled "Second".
        val dialog = ContinueWatchingAdapter(activity, listOf(drama("d1", "First"), drama("d2", "Second"), drama("d3", "Third")))
        var closed: Any? = null
        // closed is typed Any? so whatever the listener passes is kept and checked by the cast
        // below.
        dialog.pageListener = { closed = it }
        dialog.showIfAlive(activity)
        // The idle lets the work posted by showIfAlive run before the title view is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Second", dialog.findViewById<TextView>(R.id.tv_recommend_drama_title)!!.text.toString())
        dialog.findViewById<View>(R.id.close_area)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // The cast fails the test if the listener got nothing or another type.
        assertEquals("d2", (closed as DetailItemForPlay).drama_id)
    }
}

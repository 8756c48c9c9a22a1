package unnamed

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

/** The continue-watching dialog: it opens on the middle drama and plays it; close hands that drama on. */
@RunWith(RobolectricTestRunner::class)
class ContinueWatchingDialogTest {
    private fun drama(id: String, title: String) = PopularRecommend(
        "c-$id", 1, 20, "", "", id, "0", title, "", 0, 0, "v/$id.m3u8",
        ArrayList(), ArrayList(), ArrayList(), "ad",
    )

    @Test
    fun opensOnTheMiddleDramaAndCloseHandsItOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The shared recommend player's view, as SplashActivity sets it up.
        PlaybackFlows.getDefaultInstance().playerView = PlayerView(activity)
        val dialog = ContinueWatchingAdapter(activity, listOf(drama("d1", "First"), drama("d2", "Second"), drama("d3", "Third")))
        var closed: Any? = null
        dialog.pageListener = { closed = it }
        dialog.showIfAlive(activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Second", dialog.findViewById<TextView>(R.id.tv_recommend_drama_title)!!.text.toString())
        dialog.findViewById<View>(R.id.close_area)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals("d2", (closed as DetailItemForPlay).drama_id)
    }
}

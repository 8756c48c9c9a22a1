/*
 * Starts MainActivity by its class name from StartPath.MAIN, clicks the fourth bottom tab and
 * idles the main looper so the Me page is shown. The tests then check the page's row labels and
 * the rate-us dialog, which must open the store page and record that it was used.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Me tab, reached through MainActivity's bottom bar. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @Suppress("UNCHECKED_CAST")
    private fun meTab(): FragmentActivity {
        // The activity class is loaded by name and cast, hence the unchecked-cast suppression.
        val main = Robolectric.buildActivity(Class.forName(StartPath.MAIN) as Class<Activity>).setup().get() as FragmentActivity
        StartPath.tabs(main)[3].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun meTabShowsItsRows() {
        val texts = StartPath.texts(meTab())
        // The failure message lists every text found on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Language", "Guide", "History", "Feedback", "Rate Us", "Version")))
    }

    @Test
    fun rateUsRowOpensTheDialogWhoseButtonGoesToTheStore() {
        val main = meTab()
        main.findViewById<View>(R.id.ll_rate_us)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.btn_rate_us)!!.performClick()

        // The store intent's data is a market details URI for the app's own package.
        assertEquals("market://details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)
        // Rating also stores rate_us_show as true in the app's preferences and closes the dialog.
        assertTrue(AppUtils4.getPreferences().getBoolean("rate_us_show", false))
        assertFalse(dialog.isShowing)
    }
}

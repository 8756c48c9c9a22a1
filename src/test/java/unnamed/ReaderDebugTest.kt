/*
 * Opens SDebugActivity, picks a time in its dialog's TimePicker and confirms it, checks the label,
 * then taps the clear control and checks the country code. reset() nulls
 * CountryCodeUtils.sCurrentCountryCode after each test, so the country set here does not carry
 * into other tests.
 */
package unnamed

import android.widget.TextView
import android.widget.TimePicker
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SDebugActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The reader's debug screen: a debug time picked in its dialog, and the book country set. */
@RunWith(RobolectricTestRunner::class)
class ReaderDebugTest {
    @After
    fun reset() {
        CountryCodeUtils.sCurrentCountryCode = null
    }

    @Test
    fun debugTimeIsPickedAndTheCountrySet() {
        val debug = Robolectric.buildActivity(SDebugActivity::class.java).setup().get()

        debug.findViewById<TextView>(R.id.tv_select_time)!!.performClick()
        // Idling lets the dialog show before the latest dialog is looked up.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        val picker = dialog.findViewById<TimePicker>(R.id.time_picker)!!
        picker.hour = 9
        picker.minute = 5
        dialog.findViewById<android.view.View>(R.id.time_ok)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Both fields are zero-padded in the label: hour 9 and minute 5 read "09:05".
        assertEquals("09:05", debug.findViewById<TextView>(R.id.tv_select_time)!!.text.toString())

        debug.findViewById<TextView>(R.id.tv_debug_do_clear)!!.performClick()
        // After the clear control has been tapped, getCountryCode returns "ph".
        assertEquals("ph", CountryCodeUtils.getCountryCode())
    }
}

/*
 * answer() builds an activity and launches a coroutine in its lifecycleScope that suspends on
 * showAndAwait(). It idles so the dialog shows, clicks the given button, and idles again so the
 * coroutine resumes. It then checks the dialog closed and returns the result.
 */
package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The delete-account dialog that settings awaits: only its delete button answers yes. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountDialogTest {
    private fun answer(buttonId: Int): Boolean? {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ConfirmDialog(activity)
        // Stays null if showAndAwait never returns, so the caller's assertEquals then reports
        // null.
        var result: Boolean? = null
        activity.lifecycleScope.launch { result = dialog.showAndAwait() }
        // Lets the dialog's show run before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<android.view.View>(buttonId)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        return result
    }

    @Test
    fun deleteConfirmsAndCancelDeclines() {
        // Each answer() call builds its own activity and dialog, so the two checks share no state.
        assertEquals(true, answer(R.id.delete_button))
        assertEquals(false, answer(R.id.cancel_button))
    }
}

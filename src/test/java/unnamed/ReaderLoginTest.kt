package unnamed

import android.app.Activity
import android.widget.CheckBox
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The reader's login: Google sign-in needs the terms ticked, and a sign-in that fails keeps the screen. */
@RunWith(RobolectricTestRunner::class)
class ReaderLoginTest {

    @Test
    fun googleSignInThatFailsLeavesTheLoginScreenOpen() {
        // What the Facebook SDK's init provider does at app start (the app ships no Facebook app id).
        com.facebook.FacebookSdk.setApplicationId("0")
        com.facebook.FacebookSdk.setClientToken("0")
        com.facebook.FacebookSdk.sdkInitialize(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        val login = Robolectric.buildActivity(SLoginActivity::class.java).setup().get()

        // Unticked terms: a prompt, and no sign-in starts.
        login.findViewById<android.view.View>(R.id.google_login)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Please tick to agree", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivityForResult)

        // Ticked: Google's sign-in screen is asked for; it answers with no account.
        login.findViewById<CheckBox>(R.id.cb)!!.isChecked = true
        login.findViewById<android.view.View>(R.id.google_login)!!.performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(9001, started.requestCode)
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_CANCELED, null)

        assertFalse(login.isFinishing)
    }
}

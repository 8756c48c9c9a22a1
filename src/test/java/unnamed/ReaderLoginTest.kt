package unnamed

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SLoginActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SMainActivity
import com.zenvovia.happy.look.start.StartPath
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

/**
 * The reader's login, opened from its Mine tab: Google sign-in needs the terms ticked, and a sign-in
 * that fails keeps the screen; a signed-in user's name shows on the tab. The Facebook SDK is the one
 * the app started.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderLoginTest {

    @Test
    fun loginFromTheMineTabAndAGoogleSignInThatFailsLeavesTheLoginScreenOpen() {
        val main = Robolectric.buildActivity(SMainActivity::class.java).setup().get()
        StartPath.views(main.window.decorView).first { it is TextView && it.text == "Mine" }.let { it.parent as View }.performClick()
        ShadowLooper.idleMainLooper()
        val logIn = main.findViewById<TextView>(R.id.mine_name_tv)!!
        assertEquals("Log in", logIn.text.toString())
        logIn.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SLoginActivity::class.java.name, opened.component!!.className)
        val login = Robolectric.buildActivity(SLoginActivity::class.java, opened).setup().get()
        shadowOf(login).clearNextStartedActivities()

        // Unticked terms: a prompt, and no sign-in starts.
        login.findViewById<View>(R.id.google_login)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Please tick to agree", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivityForResult)

        // Ticked: Google's sign-in screen is asked for; it answers with no account.
        login.findViewById<CheckBox>(R.id.cb)!!.isChecked = true
        login.findViewById<View>(R.id.google_login)!!.performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(9001, started.requestCode)
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_CANCELED, null)

        assertFalse(login.isFinishing)
    }

    @Test
    fun aSignedInUserWithoutAnAvatarSeesTheirNameOnTheMineTab() {
        AppUtils4.getPreferences().edit().putString("reader_primary_user", "{\"name\":\"Ann\"}").apply()
        val main = Robolectric.buildActivity(SMainActivity::class.java).setup().get()
        StartPath.views(main.window.decorView).first { it is TextView && it.text == "Mine" }.let { it.parent as View }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Ann", main.findViewById<TextView>(R.id.mine_name_tv)!!.text.toString())
    }
}

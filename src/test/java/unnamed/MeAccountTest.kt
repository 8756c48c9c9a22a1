/*
 * Covers the Me tab's user id, account deletion, the stored language and the splash dialog's
 * privacy link, using StartPath to launch the app and `until` to wait. Only the first test starts
 * a BackendServer and sets backend_url; stop clears both, and in the other tests server stays
 * null. launcher starts the activity named by StartPath.launcherName with StartPath's launcher
 * intent. The language tests check both the preference keys locale_language and locale_country and
 * the locale an activity's configuration reports.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.start.StartPath
import com.zenvovia.happy.look.start.StartPath.until
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.activity.WebActivity
import com.zenvovia.happy.look.ui.language.LanguageActivity
import java.net.ServerSocket
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Me tab's account (its id, deleting it), the policy pages and the language kept across starts. */
@RunWith(RobolectricTestRunner::class)
class MeAccountTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    /**
     * The launcher intent's class is set to the launcher name, so Robolectric builds the same
     * activity class that SplashActivityClass loads by name.
     */
    private fun launcher(): Activity =
        Robolectric.buildActivity(SplashActivityClass, StartPath.launcherIntent().setClassName(AppContextHolder.getContext(), StartPath.launcherName())).setup().get()

    @Test
    fun meTabShowsTheUsersIdAndDeletingTheAccountSignsInANewVisitor() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        val main = StartPath.startToMain() as FragmentActivity
        // The user is set asynchronously after startup, so the test waits before reading the first
        // id.
        until { ServiceLocator.currentUser() != null }
        val first = ServiceLocator.currentUser()!!.id
        // Index 3 of the bottom tabs opens the Me tab; its copyable_text must show the current
        // user's id.
        StartPath.tabs(main)[3].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first, main.findViewById<TextView>(R.id.copyable_text)!!.text.toString())

        main.findViewById<View>(R.id.iv_setting)!!.performClick()
        // SettingActivity is built from the very intent main started, so it gets whatever extras
        // main put on it.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // What the Delete account row runs, then the user confirms.
        SettingAction(settings, 3)()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation dialog appears only after the looper has run, hence the idle before
        // looking up its delete button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_button)!!.performClick()
        until { settings.isFinishing }
        // Deleting finishes the settings page and starts the launcher activity again.
        assertEquals(StartPath.launcherName(), shadowOf(settings).nextStartedActivity.component!!.className)

        // The app starts anew from its launcher and signs in; the server made a new account.
        StartPath.startToMain()
        until { ServiceLocator.currentUser() != null }
        // After a fresh start the signed-in user's id differs from the first one, so the server
        // issued a new account.
        assertNotEquals(first, ServiceLocator.currentUser()!!.id)
    }

    @Test
    fun theChosenLanguageIsAppliedAgainAtTheNextStart() {
        // What choosing Español on the language page keeps.
        AppUtils4.getPreferences().edit().putString("locale_language", "es").putString("locale_country", "ES").apply()
        // The stored language must already apply during the splash activity's startup; locales[0]
        // is the configuration's primary locale.
        val splash = launcher()
        assertEquals(Locale("es", "ES"), splash.resources.configuration.locales[0])
    }

    @Test
    fun aTapOnALanguageRowMovesTheCheckToIt() {
        val page = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.language_recycleview)!!
        // More than one row must be bound, so that a row other than the checked one exists.
        until { list.childCount > 1 }
        // A lambda, so the children are re-read on every call after the list rebinds.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        fun name(row: View) = row.findViewById<TextView>(R.id.name_text)!!.text.toString()
        fun checked() = rows().filter { it.findViewById<View>(R.id.check_view)!!.visibility == View.VISIBLE }.map(::name)
        // Picks the first row that is not checked; first throws if every row is checked.
        val other = rows().first { name(it) !in checked() }
        val picked = name(other)
        other.performClick()
        // Exactly one row may be checked after the tap, and it must be the picked one.
        until { checked() == listOf(picked) }
        assertEquals(listOf(picked), checked())
    }

    @Test
    fun aLanguagePickedOnTheLanguagePageIsKeptAndTheAppRestartsInIt() {
        // visible() attaches the window so the list lays out and view holders exist.
        val page = Robolectric.buildActivity(LanguageActivity::class.java).setup().visible().get()
        val list = page.findViewById<RecyclerView>(R.id.language_recycleview)!!
        until { list.findViewHolderForAdapterPosition(0) != null }
        // The row at position 0 is the one the assertions below expect to be stored as en and US.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.findViewById<View>(R.id.choose)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("en", AppUtils4.getPreferences().getString("locale_language", ""))
        assertEquals("US", AppUtils4.getPreferences().getString("locale_country", ""))
        assertEquals(Locale("en", "US"), page.resources.configuration.locales[0])
        // Choosing restarts through SplashActivity with the restart_by_language_set extra set to
        // true.
        val restart = shadowOf(page).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra("restart_by_language_set", false))
    }

    @Test
    fun thePrivacyLinkOfTheSplashDialogOpensWebActivityOnItsPage() {
        val splash = launcher()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content1)!!.text as Spanned
        // Exactly one PolicyLinkSpan with linkType 0 must be in the dialog text; single throws on
        // none or on several.
        val privacy = text.getSpans(0, text.length, PolicyLinkSpan::class.java).single { it.linkType == 0 }
        // The span's onClick is called directly with the decor view instead of simulating a touch
        // on the text.
        privacy.onClick(splash.window.decorView)

        val page = Robolectric.buildActivity(WebActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // StartPath.views flattens the page's view tree, and exactly one WebView must be in it.
        val web = StartPath.views(page.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://docs.example/privacy-policy", shadowOf(web).lastLoadedUrl)
    }

    /**
     * A getter, so the launcher class is looked up by name on every access.
     */
    @Suppress("UNCHECKED_CAST")
    private val SplashActivityClass get() = Class.forName(StartPath.launcherName()) as Class<Activity>
}

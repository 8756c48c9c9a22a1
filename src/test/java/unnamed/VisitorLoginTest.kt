/*
 * Each test runs ConfigLoadCoroutine inside runBlocking, using UserSessionManager's instance and a
 * ConfigLoadCallback on a plain ComponentActivity that plays the splash. It then idles the main
 * looper so posted UI work runs. With a server listening, the saved user must match getUserInfo's
 * id and the base URL must be stored under SP_KEY_BASE_URL. With nothing listening, no user is
 * saved and a network-error toast is shown.
 */
package unnamed

import androidx.activity.ComponentActivity
import com.teltavik.estory.server.BackendServer
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper

/** The splash's start-up login (ConfigLoadCoroutine on UserSessionManager) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VisitorLoginTest {
    private var server: BackendServer? = null
    /**
     * JUnit creates a new test-class instance for each test, so each test builds its own activity.
     */
    private val splash = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun pointAt(port: Int) = System.setProperty("backend_url", "http://127.0.0.1:$port/")

    private fun freePort() = ServerSocket(0).use { it.localPort }

    private fun login() = runBlocking {
        val manager = UserSessionManager.getInstance()
        ConfigLoadCoroutine(manager, ConfigLoadCallback(splash, 16), null).invoke(this)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    @Test
    fun startUpLoginSavesTheAccountTheServerMade() {
        val port = freePort()
        server = BackendServer(port, 3600).also { it.start() }
        pointAt(port)

        login()

        val saved = ServiceLocator.currentUser()!!
        val info = runBlocking { AppContextHolder.component().netService().getUserInfo() }
        assertEquals(saved.id, info.data!!.id)
        assertEquals("http://127.0.0.1:$port/", AppUtils4.getPreferences().getString("SP_KEY_BASE_URL", null))
    }

    @Test
    fun refusedLoginTellsTheUserAndSavesNothing() {
        // freePort closes its socket before returning, so nothing listens on this port and the
        // login request is refused.
        pointAt(freePort())

        login()

        assertNull(ServiceLocator.currentUser())
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast())
    }
}

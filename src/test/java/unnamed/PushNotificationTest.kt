package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.start.StartPath
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push messages as OneSignal's extension (PushNotificationReceiver) hands them to the app's
 * pushDisplay, and links as Android hands them to the activity that their intent filter names.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private var server: BackendServer? = null
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun push(launchUrl: String, messageId: String) = runBlocking {
        pushDisplay("The Billionaire's Secret Bride", "Episode 1 is waiting for you", "", 1, launchUrl, "", messageId)
    }

    /** The drama that the app opens next (DramaDetailNavigator's extra), waiting for it. */
    private fun openedDrama(): DetailItemForPlay {
        var opened: Intent? = null
        StartPath.until {
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == DramaDetailActivityForB::class.java.name) opened = next
            opened != null
        }
        @Suppress("DEPRECATION")
        return opened!!.getParcelableExtra("key_extra__drama_info_item")!!
    }

    @Test
    fun aPushNamingADramaShowsANotificationWhoseTapOpensThatDrama() {
        push("launch://${app.packageName}/Detail?bookId=d1001&chapterId=d1001-e02", "m1")

        val shown = notifications().single()
        assertEquals("The Billionaire's Secret Bride", shown.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(shown.contentIntent).savedIntents.last()
        StartPath.startToMain(first = tap)

        val drama = openedDrama()
        assertEquals("d1001", drama.drama_id)
        assertEquals("d1001-e02", drama.chapter_id)
        assertEquals("DEEPLINK_PUSH", drama.from)
    }

    @Test
    fun anAppLinkToADramaOpensIt() {
        StartPath.startToMain(first = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("launch://${app.packageName}/Detail?bookId=d1002&chapterId=d1002-e01")))

        val drama = openedDrama()
        assertEquals("d1002", drama.drama_id)
        assertEquals("DEEPLINK", drama.from)
    }

    @Test
    fun aToolWidgetLinkOpensItsTab() {
        val main = StartPath.startToMain(first = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("launch://${app.packageName}/Widget?from=MylistTool")))
        StartPath.until { (main as com.zenvovia.happy.look.ui.activity.MainActivity).currentTab == 2 }

        assertEquals(2, (main as com.zenvovia.happy.look.ui.activity.MainActivity).currentTab)
        assertEquals(null, AppContext.deepLinkState.value)
    }

    @Test
    fun aShownPushReachesTheServerWithItsFields() {
        StartPath.startToMain()
        StartPath.until { ServiceLocator.isLoggedIn() }
        push("launch://${app.packageName}/Detail?bookId=d1003&chapterId=d1003-e01", "m7")

        var event: com.google.gson.JsonObject? = null
        StartPath.until {
            event = server!!.events().map { JsonParser.parseString(it).asJsonObject }.lastOrNull { it.get("push_task_id")?.asString == "m7" }
            event != null
        }
        assertEquals(501, event!!.get("eventid").asInt)
        assertEquals("1", event!!.get("push_type").asString)
        assertEquals("Episode 1 is wa", event!!.get("push_message").asString)
        assertTrue(event!!.get("push_redirect_url").asString.contains("bookId=d1003"))
        assertEquals(ServiceLocator.currentUser()!!.id, event!!.get("userid").asString)
    }
}

package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.start.StartPath
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.widget.WidgetPopular
import kotlinx.coroutines.runBlocking
import java.net.ServerSocket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push messages, links and widgets as Android hands them in: a message to OneSignal's FCM receiver
 * (which passes it to the app's PushNotificationReceiver), a link to the activity its intent filter
 * names, a widget to Robolectric's AppWidgetManager host.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private var server: BackendServer? = null
    /**
     * The application context that every helper uses; the broadcasts sent on it and the activities
     * started from it are recorded by its shadow.
     */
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

    /**
     * Reads the posted notifications from the NotificationManager shadow; the list is empty until
     * something posts.
     */
    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** A OneSignal message as FCM delivers it: the c2dm broadcast that OneSignal's receiver takes. */
    private fun push(launchUrl: String, messageId: String) {
        // The custom payload carries the message id and the launch URL; the last test expects them
        // back as push_task_id and inside push_redirect_url, and type 1 back as push_type "1".
        val custom = JSONObject().put("i", messageId).put("u", launchUrl).put("a", JSONObject().put("type", 1))
        // setPackage limits the broadcast to this app's receivers; no result receiver is passed.
        app.sendOrderedBroadcast(
            Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName).putExtra("from", "000000000000")
                .putExtra("custom", custom.toString()).putExtra("title", "The Billionaire's Secret Bride")
                .putExtra("alert", "Episode 1 is waiting for you"),
            null
        )
        // Returns only once a notification is posted, so callers can read notifications() right
        // away.
        StartPath.until { notifications().isNotEmpty() }
    }

    /** The drama that the app opens next (DramaDetailNavigator's extra), waiting for it. */
    private fun openedDrama(): DetailItemForPlay {
        // nextStartedActivity removes each intent it returns, so every started activity that is
        // not the detail screen is skipped and consumed while polling.
        var opened: Intent? = null
        StartPath.until {
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == DramaDetailActivityForB::class.java.name) opened = next
            opened != null
        }
        // This getParcelableExtra overload takes no class argument and is deprecated; the
        // suppression covers only this statement.
        @Suppress("DEPRECATION")
        return opened!!.getParcelableExtra("key_extra__drama_info_item")!!
    }

    @Test
    fun aPushNamingADramaShowsANotificationWhoseTapOpensThatDrama() {
        // bookId and chapterId name the drama and the episode, and the assertions below expect
        // them back as drama_id and chapter_id.
        push("launch://${app.packageName}/Detail?bookId=d1001&chapterId=d1001-e02", "6a1c0d2e-0000-4000-8000-000000000001")

        // single() fails on zero notifications or on more than one, so the push must produce
        // exactly one.
        val shown = notifications().single()
        assertEquals("The Billionaire's Secret Bride", shown.extras.getString(Notification.EXTRA_TITLE))
        // The last saved intent of the notification's PendingIntent is what a tap would fire, and
        // starting the main path with it replays the tap.
        val tap = shadowOf(shown.contentIntent).savedIntents.last()
        StartPath.startToMain(first = tap)

        val drama = openedDrama()
        assertEquals("d1001", drama.drama_id)
        assertEquals("d1001-e02", drama.chapter_id)
        // A tap on a push is marked DEEPLINK_PUSH, while a plain link in the next test is marked
        // DEEPLINK.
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
        // The MylistTool widget link is expected to select tab 2 rather than open a drama.
        val main = StartPath.startToMain(first = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("launch://${app.packageName}/Widget?from=MylistTool")))
        StartPath.until { (main as com.zenvovia.happy.look.ui.activity.MainActivity).currentTab == 2 }

        assertEquals(2, (main as com.zenvovia.happy.look.ui.activity.MainActivity).currentTab)
        // The pending deep link has to be cleared again once the tab has been switched.
        assertEquals(null, AppContext.deepLinkState.value)
    }

    @Test
    fun aToolWidgetLinkWhileTheAppRunsOpensItsTabInTheMainActivityInFront() {
        // The first MainActivity is launched with no link, so it stays on tab 0.
        val behind = StartPath.startToMain() as com.zenvovia.happy.look.ui.activity.MainActivity
        StartPath.toBack(behind)
        val front = StartPath.startToMain(first = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("launch://${app.packageName}/Widget?from=MylistTool")))
            as com.zenvovia.happy.look.ui.activity.MainActivity
        StartPath.until { front.currentTab == 2 }

        assertEquals(2, front.currentTab)
        // The activity behind keeps tab 0, so the link acted only on the MainActivity in front.
        assertEquals(0, behind.currentTab)
        assertEquals(null, AppContext.deepLinkState.value)
    }

    @Test
    fun thePopularWidgetShowsTheServersDramasAndATapOpensTheAppOnOne() {
        val host = shadowOf(AppWidgetManager.getInstance(app))
        // The widget is created with its provider and the list layout, and getViewFor(id) later
        // returns the views the provider last set.
        val id = host.createWidget(WidgetPopular::class.java, R.layout.widget_drama_list)
        // The three titles are read again on every call, so the poll below sees the server's data
        // once it arrives.
        val titles = { listOf(R.id.widget_title_1, R.id.widget_title_2, R.id.widget_title_3).map { host.getViewFor(id).findViewById<TextView>(it)!!.text.toString() } }
        // Waits until the first row has been filled from the server.
        StartPath.until { titles()[0].isNotEmpty() }

        // Uses the NetService from the app's own component, so the test expects the same ranking
        // the widget was given.
        val service = (ServiceLocator.getEntryPoint(app, NetServiceEntryPoint::class.java) as AppComponent)
            .netServiceProvider.get() as NetService
        val popular = runBlocking { service.getPlayRank() }.data!!.list!!.filterNotNull()
        // The widget shows the first three dramas of the play rank, in order.
        assertEquals(popular.take(3).map { it.dramaTitle }, titles())

        // The second row is expected to open popular[1].
        host.getViewFor(id).findViewById<View>(R.id.widget_item_2)!!.performClick()
        // The click started an activity, and that intent becomes the first intent of the main
        // path.
        StartPath.startToMain(first = shadowOf(app).nextStartedActivity)
        val drama = openedDrama()
        assertEquals(popular[1].dramaId, drama.drama_id)
        assertEquals(popular[1].chapterId, drama.chapter_id)
    }

    @Test
    fun aShownPushReachesTheServerWithItsFields() {
        StartPath.startToMain()
        // The event below carries the user id, so the push is sent only after the login.
        StartPath.until { ServiceLocator.isLoggedIn() }
        push("launch://${app.packageName}/Detail?bookId=d1003&chapterId=d1003-e01", "6a1c0d2e-0000-4000-8000-000000000007")

        var event: com.google.gson.JsonObject? = null
        StartPath.until {
            // events() holds the JSON strings the server received; the latest one with this
            // message id is kept and any other events are ignored.
            event = server!!.events().map { JsonParser.parseString(it).asJsonObject }.lastOrNull { it.get("push_task_id")?.asString == "6a1c0d2e-0000-4000-8000-000000000007" }
            event != null
        }
        assertEquals(501, event!!.get("eventid").asInt)
        assertEquals("1", event!!.get("push_type").asString)
        // The server receives the alert cut to its first 15 characters: "Episode 1 is waiting for
        // you" becomes "Episode 1 is wa".
        assertEquals("Episode 1 is wa", event!!.get("push_message").asString)
        assertTrue(event!!.get("push_redirect_url").asString.contains("bookId=d1003"))
        // userid must be the id of the account that is saved locally.
        assertEquals(ServiceLocator.currentUser()!!.id, event!!.get("userid").asString)
    }
}

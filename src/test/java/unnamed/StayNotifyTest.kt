package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.start.StartPath
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The local "stay" notification (StayNotifyManager) under its remote config notify_recommend_config. */
@RunWith(RobolectricTestRunner::class)
class StayNotifyTest {
    private var server: BackendServer? = null
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }

    @After
    fun stop() {
        setConfig("")
        server?.stop()
        System.clearProperty("backend_url")
    }

    /**
     * Sets notify_recommend_config's default. The app's start writes its own, empty, defaults on
     * Firebase's threads and the write that ends last stands, so it is set again until it has read
     * back for a while. Each test sets it only after its own preparations, since the start's own
     * check (DramaApplication) may read it late.
     */
    private fun setConfig(value: String) {
        val config = FirebaseRemoteConfig.getInstance()
        var kept = 0
        StartPath.until {
            if (config.getString("notify_recommend_config") == value) kept++
            else { kept = 0; config.setDefaultsAsync(mapOf("notify_recommend_config" to value)) }
            kept >= 5
        }
    }

    private fun check() = runBlocking(Dispatchers.IO) { StayNotifyManager.checkAndNotify(app as DramaApplication, this) }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aDueCheckFetchesThePageAndShowsItsDramaLinkedToItsDetail() {
        setConfig(ENABLED)
        check()
        // The start's own check, if it read the config late, may be the one that shows it.
        StartPath.until { notifications().isNotEmpty() }

        val service = (ServiceLocator.getEntryPoint(app, NetServiceEntryPoint::class.java) as AppComponent)
            .netServiceProvider.get() as NetService
        val first = runBlocking { service.getAllDramas(1, 20) }.data!!.first()
        val shown = notifications().single()
        assertEquals(first.drama_title, shown.extras.getString(Notification.EXTRA_TITLE))
        val link = shadowOf(shown.contentIntent).savedIntents.last().data!!
        assertEquals(first.drama_id, link.getQueryParameter("bookId"))
        assertEquals("local_stay", link.getQueryParameter("from"))
        assertEquals(2, AppUtils4.getPreferences().getInt("notify_recommend_fetch_page", 0))
    }

    @Test
    fun aCheckWithinTheIntervalAndNothingCachedShowsNothing() {
        AppUtils4.getPreferences().edit().putLong("notify_recommend_fetch_time", System.currentTimeMillis() - 3_600_000).apply()
        setConfig(ENABLED)

        check()

        assertTrue(notifications().isEmpty())
        assertEquals(0, runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).cacheDao().count() })
    }

    private companion object {
        const val ENABLED = "{\"enable\":1,\"interval\":86400000}"
    }
}

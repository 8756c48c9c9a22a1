package unnamed

import android.app.Application
import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.start.StartPath
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.widget.WidgetPopular
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home-screen widgets as the launcher shows them (Robolectric's AppWidgetManager host). */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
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

    @Test
    fun thePopularWidgetShowsTheServersDramasAndATapOpensTheAppOnOne() {
        val host = shadowOf(AppWidgetManager.getInstance(app))
        val id = host.createWidget(WidgetPopular::class.java, R.layout.widget_drama_list)
        val title = { host.getViewFor(id).findViewById<TextView>(R.id.widget_title_1)!!.text.toString() }
        StartPath.until { title().isNotEmpty() }

        val service = (ServiceLocator.getEntryPoint(app, NetServiceEntryPoint::class.java) as AppComponent)
            .netServiceProvider.get() as NetService
        val popular = runBlocking { service.getPlayRank() }.data!!.list!!.filterNotNull()
        assertEquals(popular.take(3).map { it.dramaTitle }, listOf(R.id.widget_title_1, R.id.widget_title_2, R.id.widget_title_3)
            .map { host.getViewFor(id).findViewById<TextView>(it)!!.text.toString() })

        host.getViewFor(id).findViewById<View>(R.id.widget_item_2)!!.performClick()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
        assertEquals(popular[1].dramaId, tap.data!!.getQueryParameter("bookId"))
        assertEquals(popular[1].chapterId, tap.data!!.getQueryParameter("chapterId"))
    }
}

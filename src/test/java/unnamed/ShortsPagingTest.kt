package unnamed

import com.teltavik.estory.server.BackendServer
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Shorts list's paging as ShortVideoFragment asks for it: reset=1 on first load and refresh, reset=0 on load more. */
@RunWith(RobolectricTestRunner::class)
class ShortsPagingTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    @Test
    fun loadMoreGivesTheNextDramasAndRefreshStartsOver() = runBlocking {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        val service = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()

        val first = service.getRecommendList(1, "continue").data!!.list.map { it.drama_id }
        val more = service.getRecommendList(0, "continue").data!!.list.map { it.drama_id }
        val refreshed = service.getRecommendList(1, "continue").data!!.list.map { it.drama_id }

        assertTrue(first.isNotEmpty() && more.isNotEmpty())
        assertTrue(more.none { it in first })
        assertEquals(first, refreshed)
    }
}

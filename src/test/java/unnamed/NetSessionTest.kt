/*
 * Checks NetService's session handling against a local BackendServer that each test starts on a
 * free port. Every test builds its service through service(), which starts the server and sets the
 * backend_url system property before the service is fetched; stop() runs after each test and
 * undoes both. ServiceLocator's saved user is the shared state: the tests compare it with the
 * server's answers, and one test overwrites it to force a new login.
 */
package unnamed

import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.net.NetService
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drama API's session against the backend stand-in: anonymous login, the token on each call, renewal. */
@RunWith(RobolectricTestRunner::class)
class NetSessionTest {
    private var server: BackendServer? = null

    /** Starts the stand-in on a free port and points the app's clients at it. */
    private fun service(tokenTtlSeconds: Long = 3600): NetService {
        // Port 0 lets the OS pick a free port, and `use` closes the probe socket so the number can
        // be handed to BackendServer.
        val port = ServerSocket(0).use { it.localPort }
        // tokenTtlSeconds sets how long tokens from this server stay valid; it defaults to an
        // hour, so no token expires during the ordinary tests.
        server = BackendServer(port, tokenTtlSeconds).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        return ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    @Test
    fun firstCallLogsInAnonymouslyAndCarriesTheSavedToken() = runBlocking {
        val service = service()
        // No user is saved before the first call, so that call has to log in anonymously.
        assertNull(ServiceLocator.currentUser())

        val info = service.getUserInfo()

        assertEquals(0, info.code)
        val user = ServiceLocator.currentUser()!!
        // The saved user must be the same account the server reports, which shows that the login
        // answer was stored.
        assertEquals(user.id, info.data!!.id)
        assertEquals(user.sessionToken, info.data!!.sessionToken)
        // a second call reuses the saved session: the same account, no new login
        assertEquals(user.sessionToken, service.getUserInfo().data!!.sessionToken)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        // A one-second lifetime lets the 1200 ms sleep below outlast the first token.
        val service = service(tokenTtlSeconds = 1)
        val first = service.getUserInfo().data!!
        // Sleeping 1200 ms exceeds the 1 s lifetime by 200 ms, so the next call sends an expired
        // token.
        Thread.sleep(1200)

        val info = service.getUserInfo()

        assertEquals(0, info.code)
        // The same id shows the session was renewed for the existing account, not replaced by a
        // new anonymous one.
        assertEquals(first.id, info.data!!.id)
        // The saved token must differ from the first one, which proves a refresh took place and
        // was written back.
        assertNotEquals(first.sessionToken, ServiceLocator.currentUser()!!.sessionToken)
        assertEquals(ServiceLocator.currentUser()!!.sessionToken, info.data!!.sessionToken)
    }

    @Test
    fun unknownSessionAndRefreshTokenLogInAgain() = runBlocking {
        val service = service()
        val first = service.getUserInfo().data!!
        // Both tokens are replaced with values the server never issued, so neither the session nor
        // its refresh can succeed.
        ServiceLocator.saveUser(first.copy(sessionToken = "stale", refreshToken = "stale"))

        val info = service.getUserInfo()

        assertEquals(0, info.code)
        // The fresh login still yields the original account id.
        assertEquals(first.id, info.data!!.id)
        assertEquals(ServiceLocator.currentUser()!!.sessionToken, info.data!!.sessionToken)
    }

    @Test
    fun errorAnswerAndLostServerReachTheCallersErrorPath() = runBlocking {
        val service = service()

        // An unknown drama id: the server answers with code 3 and no data.
        val missing = service.getChapterDetail("no-such-drama", "", 0)
        assertEquals(3, missing.code)
        assertNull(missing.data)

        // With the server stopped the call cannot connect; NetService still returns a result, with
        // code -1 and null data.
        server!!.stop()
        val offline = service.getUserInfo()
        assertEquals(-1, offline.code)
        assertNull(offline.data)
    }
}

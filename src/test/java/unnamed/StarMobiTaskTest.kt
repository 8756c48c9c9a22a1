/*
 * The first test runs launchStarMobiTask in a bare FragmentActivity's lifecycleScope against a
 * local server, collecting taskProgressEvents into a list. It waits for the started activity and
 * the "starMobiRewardStart:" log under tag jdoe. It then moves lastRefreshTime 15 s back and calls
 * refreshStarMobiReward. The second test sets a pending id refreshed only 9 s ago and checks that
 * refreshing clears the task without logging a refresh request. waitFor idles the main looper
 * until it gets a non-null value or fails after 10 s.
 */
package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.teltavik.estory.server.BackendServer
import java.net.ServerSocket
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The detail screen's StarMobi task (launchStarMobiTask, what its award button runs): open the task, come back, the round counts. */
@RunWith(RobolectricTestRunner::class)
class StarMobiTaskTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
    }

    /**
     * This returns the first non-null value produced. After 10 s it throws with "timed out", so a
     * missing event fails the test instead of hanging it.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun taskOpensItsPageAndTheRoundCountsWhenTheUserComesBack() {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holder = StarMobiTaskHolder()
        val progress = mutableListOf<RewardProgress>()
        // The collector is launched before the task, so it is already collecting when the task
        // emits progress.
        activity.lifecycleScope.launch { holder.viewModel.taskProgressEvents.collect { progress.add(it) } }

        activity.lifecycleScope.launch { launchStarMobiTask(activity, holder) }

        val opened = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(holder.item!!.taskOpenUrl, opened.dataString)
        waitFor { ShadowLog.getLogsForTag("jdoe").firstOrNull { it.msg.startsWith("starMobiRewardStart:") } }
        // Back from the task after its 15 seconds.
        holder.viewModel.lastRefreshTime -= 15_000
        activity.lifecycleScope.launch { holder.viewModel.refreshStarMobiReward() }

        assertEquals(RewardProgress(true, 1, 6), waitFor { progress.firstOrNull() })
        // After a counted round, the pending reward id is emptied.
        assertEquals("", holder.viewModel.pendingRewardId)
    }

    @Test
    fun comingBackBeforeFifteenSecondsDropsTheTaskWithoutARequest() {
        // No server or backend_url is set up in this test. The absence of the refresh log line is
        // what shows that no request was made.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = StarMobiTaskHolder().viewModel
        viewModel.pendingRewardId = "sm-101"
        viewModel.lastRefreshTime = System.currentTimeMillis() - 9_000

        activity.lifecycleScope.launch { viewModel.refreshStarMobiReward() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", viewModel.pendingRewardId)
        // Dropping the task also resets lastRefreshTime to -1.
        assertEquals(-1L, viewModel.lastRefreshTime)
        assertTrue(ShadowLog.getLogsForTag("jdoe").none { it.msg.startsWith("starMobiRewardTaskRefresh") })
    }
}

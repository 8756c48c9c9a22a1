/*
 * Seeds a watched row for d1/c1 holding 5 000 ms, sets DetailMedia3Player's lastDurationMs to 30 s
 * ago, then reports a pause through DetailPlayerListener. It polls the row until watchedTime
 * moves, then checks 5 000 + 30 000 = 35 000 ms. It also checks 30 seconds in today's
 * user-behaviour row and in the drama_watch_time preference.
 */
package unnamed

import android.content.Context
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pause of the detail player reports the seconds played since it started (WatchTimeReporter). */
@RunWith(RobolectricTestRunner::class)
class WatchTimeTest {
    /** Room refuses queries on the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun pausingTheDetailPlayerStoresTheSecondsWatched() {
        val context = AppContextHolder.getContext()
        val db = AppDatabase.getInstance(context)
        io { db.watchedDao().saveHistory(WatchedBean("d1", "c1", true, true, 5_000L)) }
        val player = DetailMedia3Player().apply {
            this.context = context
            mDrama = PlayMediaItem("d1", "Drama", "cover", "", "c1", "Ep 1", 20, 1, "")
            // A start time 30 000 ms in the past makes the pause count 30 seconds of play.
            lastDurationMs = System.currentTimeMillis() - 30_000
        }

        DetailPlayerListener(player).onIsPlayingChanged(false)

        // The report runs off the main thread; the episode's row is the last thing it writes.
        val end = System.currentTimeMillis() + 10_000
        // The wait ends once watchedTime differs from the seeded 5 000 ms or after 10 s. Each
        // query goes through io, so it runs on the IO dispatcher.
        while (io { db.watchedDao().queryByChapter("d1", "c1") }!!.watchedTime == 5_000L && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        // findByDate is queried with today's date formatted as yyyy-MM-dd.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        assertEquals(35_000L, io { db.watchedDao().queryByChapter("d1", "c1") }!!.watchedTime)
        assertEquals(30, io { db.userBehaviorDao().findByDate(today) }!!.watchTime)
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        assertEquals(30, prefs.getInt("drama_watch_time", 0))
    }
}

/*
 * Checks whether today's watch time and the watched-and-unlocked episode count reach thresholds
 * listed in remote config, and logs each matching event once. A failure while reading stats,
 * today's row or the config ends the run silently. Fired events are remembered in shared
 * preferences so later runs skip them.
 */
package unnamed

import android.content.Context
import com.zenvovia.happy.look.database.AppDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

class PlayTimesReporter : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result: WatchStats
        try {
            val watchedDao = AppDatabase.getInstance(AppContextHolder.getContext()).watchedDao()
            // The result of ProviderFactory(2) is cast to Long; any other type throws, and the run
            // ends here.
            result = watchedDao.getWatchStats(ProviderFactory(2).invoke() as Long)
        } catch (e: Exception) {
            return
        }
        val watchStats: WatchStats
        var watchDramaTime = 0
        val eventsArray: JSONArray
        val eventsCount: Int
        try {
            watchStats = result
            val dailyWatchDao = AppDatabase.getInstance(AppContextHolder.getContext()).userBehaviorDao()
            // The date key is today in yyyy-MM-dd, so only today's row counts; with no row the
            // time stays 0.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val dramaDate = dailyWatchDao.findByDate(today)
            if (dramaDate != null) {
                watchDramaTime = dramaDate.watchTime
            }
            val eventsStr = RemoteConfigManager2.getStringValue("play_times_and_episodes")
            // The setting must be a JSON array; anything else throws and ends the run.
            eventsArray = JSONArray(eventsStr)
            eventsCount = eventsArray.length()
        } catch (e: Exception) {
            return
        }
        try {
            // An error on any entry, such as a non-object entry giving null, abandons all later
            // entries without logging.
            for (i in 0 until eventsCount) {
                val jsonObject = eventsArray.optJSONObject(i)
                // Missing keys read as 0, so that side of the check always passes.
                val convertedWatchedTime = jsonObject.optInt("watched_time")
                val convertedEpisodes = jsonObject.optInt("episodes")
                jsonObject.optString("adjust_token")
                val eventName = jsonObject.optString("event_name")
                Logger.log(
                    "UserBehaviorManager",
                    "reportPlayTimesAndEps: watchDramaTime: $watchDramaTime  watchedAndUnlockCounts: ${watchStats.watchedAndUnlockCounts}"
                )
                // For example, watched_time 600 and episodes 5 checked against 720 and 4 does not
                // fire, since 4 < 5.
                if (watchDramaTime >= convertedWatchedTime && watchStats.watchedAndUnlockCounts >= convertedEpisodes) {
                    // Each event is reported only once
                    if (!AppContextHolder.getContext().getSharedPreferences(
                            AppContextHolder.getContext().packageName,
                            Context.MODE_PRIVATE
                        )
                            .getBoolean(eventName, false)
                    ) {
                        // The event is logged before the flag is written with apply(), which saves
                        // asynchronously.
                        EventTracker.getInstance().logEvent(eventName)
                        AppContextHolder.getContext().getSharedPreferences(
                            AppContextHolder.getContext().packageName,
                            Context.MODE_PRIVATE
                        )
                            .edit()
                            .putBoolean(eventName, true)
                            .apply()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}

/*
 * Adds a watch-time amount to a running total kept in shared preferences. Once that total reaches
 * a remotely configured target, it logs a Facebook event once per target value. The same amount is
 * also added to today's UserBehaviorEntity row in the database. It then starts PlayTimesReporter
 * on a new IO scope without waiting for it, and finally runs playProgressUpdate for the player on
 * the IO dispatcher.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WatchTimeReporter(private val watchTime: Long, private val manager: DetailMedia3Player) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // toInt truncates values outside the Int range.
        val watchTimeInt: Int = watchTime.toInt()
        val prefs = AppContextHolder.getContext().getSharedPreferences(
            AppContextHolder.getContext().packageName,
            Context.MODE_PRIVATE
        )
        var watchTimeArg = prefs.getInt(
            "drama_watch_time", 0
        )
        // The default 600 is kept when the config is missing or unparsable. The event name divides
        // by 60, so 600 gives DramaPlay_10mins.
        var targetTime = 10 * 60
        try {
            val configRaw = RemoteConfigManager2.getStringValue(
                "watch_drama_time_config"
            )
            val configObject = JSONObject(configRaw)
            // optInt returns 0 when watch_time is absent, so valid JSON without that key makes any
            // non-negative total reach the target.
            targetTime = configObject.optInt("watch_time")
        } catch (e: Exception) {
            // ignore
        }
        watchTimeArg += watchTimeInt
        Log.d(
            "UserBehaviorManager",
            "reportWatchTimeToAdjust: $watchTimeArg  $targetTime"
        )

        // The total is saved only while it stays below the target. Once it reaches the target, the
        // stored value is left as it was. For example, stored 590 plus 20 gives 610 with target
        // 600, so 590 stays stored.
        if (watchTimeArg < targetTime) {
            val prefsEdit = AppContextHolder.getContext().getSharedPreferences(
                AppContextHolder.getContext().packageName,
                Context.MODE_PRIVATE
            )
            val editor = prefsEdit.edit()
            editor.putInt("drama_watch_time", watchTimeArg)
            editor.apply()
        } else {
            // The flag key is built from the target, so a newly configured target can log one more
            // event.
            val key = StringFormatter.concat(targetTime, "report_drama_watch_time_")
            val reported = AppContextHolder.getContext().getSharedPreferences(
                AppContextHolder.getContext().packageName,
                Context.MODE_PRIVATE
            ).getBoolean(key, false)
            if (!reported) {
                val logger = EventTracker.getInstance()
                // A failure while logging is swallowed, and the flag is still set afterwards, so
                // the event is not retried.
                try {
                    val minutes = targetTime / 60
                    logger.facebookLogger.logEvent("DramaPlay_${minutes}mins")
                } catch (e: Exception) {
                    // ignore
                }
                val key2 = StringFormatter.concat(targetTime, "report_drama_watch_time_")
                val prefsEdit2 = AppContextHolder.getContext().getSharedPreferences(
                    AppContextHolder.getContext().packageName,
                    Context.MODE_PRIVATE
                )
                val editor2 = prefsEdit2.edit()
                editor2.putBoolean(key2, true)
                editor2.apply()
                Log.d(
                    "UserBehaviorManager",
                    "reportWatchTimeToAdjust ====="
                )
            }
        }

        val behaviorDao = AppDatabase.getInstance(AppContextHolder.getContext()).userBehaviorDao()
        val todayDate = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).format(Date())
        // With no row for today's date, a new entity dated today starts from its default
        // watchTime.
        val behaviorEntity: UserBehaviorEntity =
            behaviorDao.findByDate(todayDate)
                ?: run {
                    val entity = UserBehaviorEntity()
                    entity.date = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).format(Date())
                    entity
                }
        behaviorEntity.watchTime += watchTimeInt
        val dao2 = AppDatabase.getInstance(AppContextHolder.getContext()).userBehaviorDao()
        // insert is called for both new and existing rows.
        dao2.insert(behaviorEntity)
        val scope2 = CoroutineScope(Dispatchers.IO)
        // The launch uses a fresh scope, so it is neither awaited nor cancelled with the caller.
        scope2.launch(block = PlayTimesReporter())
        // Only this last step suspends the caller until it completes.
        withContext(Dispatchers.IO) { playProgressUpdate(manager, watchTime) }
    }
}

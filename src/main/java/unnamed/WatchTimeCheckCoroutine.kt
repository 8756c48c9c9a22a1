/*
 * Checks whether the user's watch duration over a recent window of days reaches a threshold. It
 * queries the current user's database blocking and compares the result against the bean's limits
 * or the defaults.
 */
package unnamed

import android.util.Log
import androidx.room.util.DBUtil
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.utils.UserBehaviorManager.UserBehaviorTagBean

class WatchTimeCheckCoroutine(private val bean: UserBehaviorTagBean?) {
    operator fun invoke(): Boolean {
        // Without a bean, the window is 7 days and the threshold is 1200.
        val dayThreshold = bean?.behaviorDay ?: 7
        val dao = AppDatabase.getInstance(AppContext.currentUserId())
            .userBehaviorDao()
        // The query result is read as a Number and truncated to Int.
        val duration = (DBUtil.performBlocking(
            dao.db,
            true,
            false,
            WatchDurationQuery(
                AppContext.dateDaysAgo(dayThreshold),
                AppContext.today(),
                0
            )
        ) as Number).toInt()
        val watchDramaTime = if (bean != null) bean.watchDramaTime else 1200
        Log.d(tag,"checkWatchDramaTime7DaysBefore watchDramaTime: ${duration} " +
                " watchDramaTime: ${watchDramaTime}")
        // Reaching the threshold exactly passes, e.g. 1200 against the default 1200 returns true.
        return duration >= watchDramaTime
    }

    private companion object {
        const val tag = "UserBehaviorManager"
    }
}

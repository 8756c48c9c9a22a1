package unnamed

import android.util.Log
import androidx.room.util.performBlocking
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.utils.UserBehaviorManager
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that counts the stored user behaviour of the last days and compares it with the behaviour day setting.
 * @param tagBean user behaviour tag bean
 */
public class BehaviorCheckTask(
    @JvmField public val tagBean: UserBehaviorManager.UserBehaviorTagBean?,
    completion: TaskContinuation?
) : SuspendBlock(2, completion), Function2<CoroutineScope, TaskContinuation?, Any?> {
  public override operator fun invoke(p1: CoroutineScope, p2: TaskContinuation?): Any? {
    return (create(p1, p2) as BehaviorCheckTask).invokeSuspend(Unit)
  }

  public override fun invokeSuspend(p1: Any?): Any? {
    // Rethrows if the coroutine was resumed with a failure.
    ResultChecks.throwOnFailure(p1)

        // Defaults when no tag bean is given
        val openDays = tagBean?.highDailyOpenTimes ?: 2
        val openDay = tagBean?.behaviorDay ?: 7

        val dao = AppDatabase.getInstance(AppUtils.getAppContext()
        ).userBehaviorDao()
        val sevenDaysAgo = AppUtils.daysAgoDate(openDay)
        val currentDay = AppUtils.currentDate()

        // The query runs as a read-only call outside a transaction, and its numeric result is
        // narrowed to Int.
        val count = (performBlocking(dao.db, true, false, QueryBlock(sevenDaysAgo, currentDay, openDays, 2)) as Number).toInt()

        Log.d("UserBehaviorManager", "check7DaysBefore count: $count  highDailyOpenDay: $openDay")
        // Returns true only when the count equals behaviorDay exactly. For example, with the
        // default of 7, a count of 7 passes and 8 does not.
        return count == openDay
  }

  public override fun create(p1: Any?, p2: TaskContinuation?): TaskContinuation {
    return BehaviorCheckTask(tagBean, p2)
  }
}

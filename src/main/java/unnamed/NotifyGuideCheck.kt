/*
 * Decides whether the notification guide may show for a source, applying gates in order. The guide
 * shows at most once per calendar day, needs a day gap that grows with exponent, needs fewer than
 * three prior guides, and then passes a source-specific check. The last-shown time is read from
 * shared preferences under notify_guide_show and is not written here. The recommend branch also
 * clears a one-shot flag as a side effect.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import androidx.room.util.DBUtil
import com.zenvovia.happy.look.database.AppDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.delay

/**
 * [source] 来源，例如 recommend(推荐页)、shorts(短剧)
 * [exponent] 间隔天数的指数
 * [guideCount] 当前已引导的次数
 */
suspend fun shouldShowNotifyGuide(
    source: String,
    exponent: Int,
    guideCount: Int
): Boolean {
    val sharedPreferences = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName,
        Context.MODE_PRIVATE)
    // A value of 0 means the guide was never shown: its date never matches today, and the gap
    // check below is skipped.
    val lastShowTime = sharedPreferences.getLong("notify_guide_show", 0)
    val lastShowDate = Date(lastShowTime)
    val currentDate = Date(System.currentTimeMillis())
    val isSameDay = try {
        // Formats in the default time zone, so "same day" follows the device's local calendar.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val lastShowDay = sdf.format(lastShowDate)
        val currentDay = sdf.format(currentDate)
        TextUtils.equals(lastShowDay, currentDay)
    } catch (e: Exception) {
        false
    }
    // 每天只弹一次
    if (isSameDay) return false
    val time = System.currentTimeMillis()
    val canShowGuide = if (lastShowTime > 0) {
        val cal1 = Calendar.getInstance().apply {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val cal2 = Calendar.getInstance().apply {
            timeInMillis = lastShowTime
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Both times are cut to local midnight, and rounding absorbs 23- or 25-hour days. With
        // exponent 1 the gap must be at least 3 days; with exponent 2 it must be at least 5.
        val diffDays = Math.round(abs(cal1.timeInMillis - cal2.timeInMillis) / (1000.0 * 60 * 60 * 24))
        // 距上次引导的天数需不小于 2^exponent + 1，否则不引导
        diffDays >= ((2.0).pow(exponent)).toInt() + 1
    } else true
    if (!canShowGuide) {
        return false
    }
    // 不超过3次
    if (guideCount >= 3) {
        return false
    }
    when(source) {
        "recommend" -> {
            if (!NotificationRetention.pendingGuide || !CollectState.collected) {
                return false
            }
            // 标记只使用一次
            NotificationRetention.pendingGuide = false
        }
        "shorts" -> {
            delay(500)
            val unlockDao = AppDatabase.getInstance(AppContextHolder.getContext()).unlockDao()
            // This is the size of the list from QueryDispatcher(5); e.g. 10 passes the check
            // below, while 0 or 7 fails.
            val countUnLockDrama = (DBUtil.performBlocking(unlockDao.__db, true, false, QueryDispatcher(5)) as List<*>).size
            // 数量需为 5 的正整数倍
            if (countUnLockDrama <= 0 || countUnLockDrama % 5 != 0) {
                return false
            }
        }
        else -> {
            // Any source other than recommend or shorts, including unknown strings, takes this
            // path.
            val historyDao = AppDatabase.getInstance(AppContextHolder.getContext()).historyDao()
            val history = DBUtil.performSuspending(
                historyDao.__db, true, false,
                TimeQueryDispatcher(System.currentTimeMillis(), 3)
            ) as Collection<*>
            // 有记录才引导
            if (history.isEmpty()) {
                return false
            }
        }
    }
    return true
}

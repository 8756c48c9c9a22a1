/*
 * Reports behaviour tags and counts today's app opens in the behaviour table. It then runs a DAO
 * block over a recent day window inside a write transaction. Remote config supplies that window,
 * and if the config fails to parse it is null and the window is 7 days. Any exception in reporting
 * or database work is swallowed.
 */
package unnamed

import android.util.Log
import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.utils.UserBehaviorManager.UserBehaviorTagBean

class UserBehaviorReporter {

    suspend fun reportTagHighDailyOpens() {

        // A missing or malformed config string gives null instead of aborting the report.
        val config: UserBehaviorTagBean? = try {
            AppUtils.fromJsonClass(UserBehaviorTagBean::class.java,
                RemoteConfigManager2.getStringValue("user_behavior_tag_config"))
        } catch (e: Exception) {
            null
        }

        try {
            CommonUtils.reportBehaviorTags(config)

            val db = AppDatabase.getInstance(CommonUtils.getAppContext())
            val dao = db.userBehaviorDao()

            val todayRecord = dao.findByDate(CommonUtils.getToday())
            if (todayRecord != null) {
                // The existing row's count is incremented and written back with insert.
                todayRecord.count++
                Log.d("UserBehaviorManager", "insertAndSendTagHighDailyOpens: ${todayRecord.count}")
                dao.insert(todayRecord)
            } else {
                // The first open of the day starts the count at 1.
                val newRecord = UserBehaviorEntity().apply {
                    date = CommonUtils.getToday()
                    count = 1
                }
                dao.insert(newRecord)
            }

            val startDate = CommonUtils.getDateBefore(config?.behaviorDay ?: 7)
            // Runs the DAO block for the configured day window inside a write transaction
            performSuspending(dao.db, false, true, DaoBlock(startDate, 8))

        } catch (e: Exception) {
        }
    }

}

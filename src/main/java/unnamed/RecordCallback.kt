package unnamed

import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.AwardBean
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A tap on an unredeemed no-ads coupon of the records list: its minutes are added to the free time,
 * its row is stored redeemed, and the list shows it so (updateAwardInList).
 */
class RecordCallback(private val kind: Int, private val activity: RewardRecordActivity, private val adapter: RewardRecordAdapter) {
    operator fun invoke(position: Int, record: AwardBean) {
        val redeemed = record.copy(states = true)
        RewardActivityManager().addFreeMinutes(record.coin)
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                AppDatabase.getInstance(activity).historyRepository().saveHistory(redeemed)
            }
            activity.viewModel.records.value = activity.updateAwardInList(activity.awards ?: adapter.items, redeemed)
        }
    }
}

package unnamed

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.zenvovia.happy.look.database.AwardBean
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity

/** The records list observer (CallbackFunction's kind 14): shows the list, or the empty view when there is none. */
class SwitchLambda(private val kind: Int, private val activity: RewardRecordActivity, private val adapter: RewardRecordAdapter) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        activity.awards = value as List<AwardBean>?
        val records = activity.awards
        // Both a null list and an empty list show the empty layout. Loading is hidden in either
        // case.
        if (records != null && !records.isEmpty()) {
            activity.mBinding.recordList.visibility = View.VISIBLE
            activity.mBinding.emptyLayout.visibility = View.GONE
            activity.mBinding.loadingLayout.visibility = View.GONE
            // The diff is calculated before adapter.items is replaced, and the updates are
            // dispatched after. This way the adapter already holds the new list when the change
            // notifications arrive.
            val result = DiffUtil.calculateDiff(ItemDiffCallback(adapter, records))
            adapter.items.clear()
            adapter.items.addAll(records)
            result.dispatchUpdatesTo(adapter)
        } else {
            activity.mBinding.emptyLayout.visibility = View.VISIBLE
            activity.mBinding.recordList.visibility = View.GONE
            activity.mBinding.loadingLayout.visibility = View.GONE
        }
        return Unit
    }
}

/*
 * Sets up RewardRecordActivity's record list as a suspend block run in a coroutine scope. It gives
 * the list a vertical layout and a new adapter and configures the refresh layout. It then loads
 * the records on the Default dispatcher. Only after that load returns does it observe the records
 * LiveData and attach the item callback and the load-more listener. Pull-to-refresh is switched
 * off, leaving load-more as the only gesture the layout handles.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The records screen's load, launched from its initView. */
class RewardRecordLoader(private val activity: RewardRecordActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadRewardRecords()
}

private suspend fun RewardRecordActivity.loadRewardRecords() {
    val adapter = RewardRecordAdapter()

    mBinding.recordList.layoutManager = LinearLayoutManager(this@loadRewardRecords, RecyclerView.VERTICAL, false)
    mBinding.recordList.adapter = adapter

    mBinding.refreshLayout.setDisableContentWhenRefresh(true)
    mBinding.refreshLayout.setDisableContentWhenLoading(true)
    mBinding.refreshLayout.setEnableOverScrollBounce(true)

    val recordViewModel = viewModel
    // The load runs off the main thread, and the coroutine resumes in its original context before
    // touching views and LiveData again.
    withContext(Dispatchers.Default) {
        recordViewModel.loadRecords()
    }

    viewModel.records.observe(this@loadRewardRecords, ObserverAdapter(CallbackFunction(14, this@loadRewardRecords, adapter), '\u0000'))

    adapter.callback = RecordCallback(1, this@loadRewardRecords, adapter)

    mBinding.refreshLayout.setEnableRefresh(false)
    mBinding.refreshLayout.setOnLoadMoreListener(MultiCallback(13, this@loadRewardRecords, adapter))
}

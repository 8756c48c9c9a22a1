package unnamed

import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A load-more of the records list (RecordLoadMoreListener launches it). */
class RewardRecordLoadCoroutine(private val activity: RewardRecordActivity, private val adapter: RewardRecordAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadRecords(adapter)
}

// 在后台加载更多记录，完成后结束上拉加载动画
private suspend fun RewardRecordActivity.loadRecords(adapter: RewardRecordAdapter) {
    val recordViewModel = viewModel
    // The item count is read before switching threads and passed to loadMore.
    val size = adapter.items.size
    withContext(Dispatchers.Default) {
        recordViewModel.loadMore(size)
    }

    // This runs only after loadMore finishes, back on the caller's context.
    mBinding.refreshLayout.finishLoadMore(200)
}

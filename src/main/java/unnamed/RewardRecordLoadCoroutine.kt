/*
 * Loads more reward records on Dispatchers.Default, passing in the adapter's current item count.
 * It then finishes the layout's load-more animation with finishLoadMore(200).
 */
package unnamed

import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在后台加载更多记录，完成后结束上拉加载动画
internal suspend fun RewardRecordActivity.fetchRecords(adapter: RewardRecordAdapter) {
    val recordViewModel = viewModel
    val size = adapter.items.size
    withContext(Dispatchers.Default) {
        recordViewModel.loadMore(size)
    }

    mBinding.refreshLayout.finishLoadMore(200)
}

package unnamed

import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import kotlinx.coroutines.launch

/** The records list's load-more (MultiCallback's kind 13): the next page, on the activity's scope. */
class RecordLoadMoreListener(private val activity: RewardRecordActivity, private val adapter: RewardRecordAdapter) : OnLoadMoreListener {
    override fun onLoadMore(layout: RefreshLayout) {
        activity.lifecycleScope.launch(block = RewardRecordLoadCoroutine(activity, adapter))
    }
}

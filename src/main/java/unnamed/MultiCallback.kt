package unnamed

import androidx.lifecycle.lifecycleScope

import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import kotlinx.coroutines.launch

/**
 * One object serves many callback interfaces. Each method casts target and data to the types its
 * call needs, so a mismatched pair fails with ClassCastException only when that callback fires.
 * The callbacks of library internals (AppLovin's mediation adapters, Moloco, Unity Ads, Media3's
 * track selector, Compose's TextLinkScope, window's EmbeddingCompat, Facebook's model manager,
 * datatransport's uploader, navigation), a Home recommend card and a reader-search suggestion of
 * another version are in MultiCallbackKinds.
 */
class MultiCallback(val type: Int, val target: Any?, val data: Any?) : OnLoadMoreListener {

    override fun onLoadMore(layout: RefreshLayout) {
        val activity = target as RewardRecordActivity
        // The fetch runs in the activity's lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            activity.fetchRecords(this@MultiCallback.data as RewardRecordAdapter)
        }
    }

}

/*
 * Pushes a new home list into HomeFragment's content adapter, then, when the first homeList entry
 * has drama items, adds the recycler helper and load-more adapter to the concat adapter and feeds
 * those items to the load-more adapter. Each update computes a DiffUtil result against the
 * adapter's current items and dispatches it before the backing list is swapped.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zenvovia.happy.look.model.DramaHomeListBean

class ApplyDiffCoroutine(
    private val newList: ArrayList<DramaHomeListBean>,
    private val adapterHolder: HomeFragment,
    private val homeList: ArrayList<DramaHomeListBean>
) {
     operator fun invoke() {
        // An empty newList leaves the content adapter and its items untouched.
        newList.takeIf { it.isNotEmpty() }?.let { list ->
            val adapter = adapterHolder.contentAdapter
            val cb = HomeListDiffCallback(adapter, list)
            // The diff runs before items are replaced, while the adapter still holds the old
            // items.
            DiffUtil.calculateDiff(cb).dispatchUpdatesTo(adapter)
            adapter.items.clear()
            adapter.items.addAll(list)
        }
        // Only the first entry's list is used; any later homeList entries are ignored.
        homeList.takeIf { it.isNotEmpty() && it[0].list.isNotEmpty() }
            ?.let {
            adapterHolder.concatAdapter.addAdapter(adapterHolder.recyclerHelper)
            adapterHolder.concatAdapter.addAdapter(adapterHolder.loadMoreAdapter)
            val adapter = adapterHolder.loadMoreAdapter
            val listInfo = homeList[0].list
            val cb = DramaInfoDiffCallback(adapter.items, listInfo)
            // The same order applies here: dispatch updates, then replace items.
            DiffUtil.calculateDiff(cb).dispatchUpdatesTo(adapter)

            adapter.items.clear()
            adapter.items.addAll(listInfo)
        }
    }
}

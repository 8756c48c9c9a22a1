package unnamed

import android.view.View
import com.zenvovia.happy.look.model.DramaHomeListBean

/**
 * HomeFragment's two actions. Kind 0 shows the list historyData delivers: the sections go to the
 * content adapter and the DAILY dramas to the load-more grid under them. Kind 1 is the empty view's
 * click: it loads the list again as a pull to refresh does.
 */
class HomeActions(private val fragment: HomeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        if (kind == 1) {
            binding.stubBinding.loadingLayout.visibility = View.VISIBLE
            binding.stubBinding.emptyLayout.visibility = View.GONE
            AdapterRefreshListener(fragment).onRefresh(binding.swipeRefreshLayout)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val list = (value as List<DramaHomeListBean>).toList()
        fragment.hasLoaded = false
        binding.swipeRefreshLayout.finishRefresh()
        binding.swipeRefreshLayout.finishLoadMore()
        binding.stubBinding.loadingLayout.visibility = View.GONE
        binding.stubBinding.emptyLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        ApplyDiffCoroutine(
            ArrayList(list.filter { it.dramaType != "DAILY" }), fragment,
            ArrayList(list.filter { it.dramaType == "DAILY" })
        )()
    }
}

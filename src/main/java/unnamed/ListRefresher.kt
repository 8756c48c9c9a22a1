package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ListRefresher(
    private val holder: DramaListFragment,
    private val isFirstLoad: Boolean
) {

    suspend operator fun invoke() {
        holder.viewModel.let { viewModel ->
            val result = suspendCancellableCoroutine<List<DramaSection>?> { cont ->
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    // SectionLoadTask receives the continuation and must resume it; this call
                    // stays suspended until it does. Loading runs on Default inside the view
                    // model's scope.
                    SectionLoadTask(isFirstLoad, cont, viewModel)()
                }
            }

            // The refresh indicator stops for both outcomes.
            holder.binding?.refreshLayout?.finishRefresh()
            if (!result.isNullOrEmpty()) {
                holder.binding?.refreshLayout?.visibility = View.VISIBLE
                holder.binding?.emptyView?.visibility = View.GONE
                holder.binding?.errorView?.visibility = View.GONE
                holder.getAdapter().apply {
                    this.isSingleMode = isFirstLoad
                    this.items.clear()
                    this.items.addAll(result)
                    this.notifyDataSetChanged()
                }
                // Posted so loadData(false) runs after the list has processed the dataset change.
                holder.binding?.list?.post {
                    holder.loadData(false)
                }
            } else {
                // A null or empty result hides the list and shows the empty view.
                holder.binding?.errorView?.visibility = View.GONE
                holder.binding?.refreshLayout?.visibility = View.GONE
                holder.binding?.emptyView?.visibility = View.VISIBLE
            }
        }
    }
}

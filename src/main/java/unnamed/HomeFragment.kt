/*
 * Shows the home list as a two-column vertical staggered grid fed through a ConcatAdapter.
 * onBindingCreated shows the loading layout and wires the layout manager, the refresh and
 * load-more listeners, and the scroll and click handlers. It then prepares the view model, adds
 * the content adapter and observes historyData. onResume clears keep-screen-on, resumes loading in
 * a coroutine and re-runs span assignment.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.navigation.mainFragment.adapter.SafeStaggeredGridLayoutManager
import kotlinx.coroutines.launch

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {
    var pageNumber: Int = 0
    var attachedContext: Context? = null
    var hasLoaded: Boolean = false

    val viewModel: HistoryViewModel by viewModels()
    val concatAdapter = ConcatAdapter()
    /**
     * Built on first access in onBindingCreated, so onAttach must already have stored the context;
     * the cast throws if that context is not a FragmentActivity.
     */
    val contentAdapter: HomeListAdapter by lazy { HomeListAdapter(attachedContext as FragmentActivity) }

    val recyclerHelper = ItemHelper()
    var loadMoreAdapter = LoadMoreAdapter()

    val spanCount = 2

    override fun onBindingCreated(mBinding: FragmentHomeBinding) {
        EventTracker.getInstance().logEvent("mian_page_show")
        mBinding.stubBinding.loadingLayout.visibility = View.VISIBLE
        mBinding.stubBinding.emptyLayout.visibility = View.GONE
        contentAdapter.fullSpan = true
        // Replaces the instance from the field initializer, so the listener set below lands on
        // this new adapter.
        loadMoreAdapter = LoadMoreAdapter()
        
        // 设置RecyclerView的LayoutManager
        binding?.listRecyclerView?.run{
            layoutManager = SafeStaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            layoutManager?.isItemPrefetchEnabled = true
            addItemDecoration(StaggeredSpacingDecoration(spanCount))
            adapter = concatAdapter
        }
        binding?.swipeRefreshLayout?.run {
            setOnRefreshListener(AdapterRefreshListener(this@HomeFragment))
            setOnLoadMoreListener(AdapterRefreshListener(this@HomeFragment))
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(false)
            setEnableOverScrollBounce(true)
            setEnableAutoLoadMore(true)
        }
        binding?.listRecyclerView?.addOnScrollListener(ScrollHideListener(this))
        binding?.stubBinding?.messageText?.setClickAction(HomeActions(this, 1))
        contentAdapter.clickListener = ItemDispatcher(this)
        loadMoreAdapter.listener = ActionDispatcher(this, 2)
        viewModel.beforeHomeLoad()
        concatAdapter.addAdapter(contentAdapter)
        // Bound to the view lifecycle, so updates stop when the view is destroyed, and a recreated
        // view registers afresh.
        viewModel.historyData.observe(viewLifecycleOwner, LiveDataObserver(HomeActions(this, 0)))
    }

    override fun onBindingDestroyed(binding: FragmentHomeBinding?) {
        // The adapters are fragment fields that can outlive the view, so detaching them here drops
        // the view's hold on them.
        binding?.listRecyclerView?.adapter = null
    }

    fun openDetail(item: DramaInfoItem, from: String) {
        if (activity != null) {
            // The first frame is preferred as the image; drama_cover is used only when first_frame
            // is empty.
            val items = DetailItemForPlay(
                item.drama_id, item.drama_title,
                item.first_frame.ifEmpty { item.drama_cover },
                item.chapter_id, "", item.chapters,
                item.chapter_index, item.play_url
            )
            DramaDetailNavigator.openDetail(activity!!, items, from)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onResume() {
        super.onResume()
        val activity = attachedContext as? FragmentActivity
        // Clears the keep-screen-on flag on the host window, so the screen may sleep while this
        // page shows.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        lifecycleScope.launch { viewModel.resumeHomeLoad() }
        (binding?.listRecyclerView?.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
    }
}

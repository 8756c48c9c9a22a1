/*
 * Shows recommended dramas in a three-column grid with pull-to-refresh, load-more and a retry
 * button. All three call loadData, which adds pages to items and sends the drama entries to the
 * adapter. The view also redraws whenever CollectState changes.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecommendFragment : BaseBindingFragment<RecommendBinding>() {
    /**
     * Set in onAttach. The lazy adapter reads it, so the adapter must not be touched before
     * attach.
     */
    var attachedContext: Context? = null

    /**
     * Holds every loaded page. It is cleared only on refresh, so load-more adds to what is already
     * there.
     */
    val items = mutableListOf<Any>()

    val adapter by lazy {
        DramaListAdapter4(attachedContext as FragmentActivity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onBindingCreated(mBinding: RecommendBinding) {
        mBinding.stateLayout.loadingView.visibility = View.VISIBLE
        mBinding.stateLayout.errorView.visibility = View.GONE

        // Three columns, vertical, not reversed.
        binding?.recyclerView?.layoutManager = GridLayoutManager(attachedContext, 3, GridLayoutManager.VERTICAL, false)
        binding?.recyclerView?.adapter = adapter

        binding?.refreshLayout?.setOnLoadMoreListener {
            loadData(false) {
                binding?.refreshLayout?.finishLoadMore()
            }
        }
        binding?.refreshLayout?.setOnRefreshListener {
            loadData(true) {
                binding?.refreshLayout?.finishRefresh()
            }
        }
        // Content stays blocked while a refresh or load-more runs, so taps cannot land on rows
        // that are changing.
        binding?.refreshLayout?.setDisableContentWhenRefresh(true)
        binding?.refreshLayout?.setDisableContentWhenLoading(true)
        binding?.refreshLayout?.setEnableOverScrollBounce(true)
        binding?.refreshLayout?.setEnableScrollContentWhenLoaded(true)

        loadData(true) {
        }
        // Passes 8, the value this screen uses, to ItemClickAction.
        adapter.itemClickListener = ItemClickAction(this, 8)
        binding?.stateLayout?.retryButton?.let {
            it.setOnClickListener {
                loadData(true) {
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { collectWhileResumed() }
        viewLifecycleOwner.lifecycleScope.launch {
            // A change in collect state redraws every row, so the saved markers stay current.
            CollectState.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onBindingDestroyed(mBinding: RecommendBinding?) {
    }

    /**
     * Runs on the main dispatcher, so items and the adapter are only changed on the UI thread.
     */
    fun loadData(isRefresh: Boolean, callBack: (Any?) -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            var loaded: List<DramaInfoItem>? = null
            // reset 1 starts again from the first page, 0 asks for the next one.
            loadRecommendPage(if (isRefresh) 1 else 0) { loaded = it }
            val result = loaded
            // When nothing came back, items stay as they were, but the callback still runs with
            // null so the spinners stop.
            if (result != null) {
                if (isRefresh) {
                    items.clear()
                }
                items.addAll(result)
                // Only DramaInfoItem entries reach the adapter, and each call sends a fresh
                // filtered list.
                adapter.submitList(items.filterIsInstance<DramaInfoItem>())
            }
            callBack(result)
        }
    }

    /**
     * Logs the tab as shown and sets a transparent status bar with dark icons each time the tab
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().logEvent("recommend_tab_show")
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }
}

/*
 * Shows a paged, refreshable list of dramas: the first page replaces what is shown and each
 * load-more page is appended. refreshData resets pageIndex and launches refreshDataCoroutine on
 * the main dispatcher with a callback that receives the loaded items. All pages go into the single
 * items list, and each change is pushed to the adapter as a fresh copy. The adapter is created
 * lazily from the context stored in onAttach, so it must not be touched before the fragment is
 * attached.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BestTabFragment : BaseBindingFragment<FragmentBestTabBinding>() {

    /**
     * Set in onAttach; the lazy adapter casts it to FragmentActivity, so the first access to
     * adapter must come after attach.
     */
    var attachedContext: Context? = null

    val items = ArrayList<DramaInfoItem>()
    val adapter by lazy { DramaListAdapter2(attachedContext as FragmentActivity) }
    /**
     * Page counter starting at 1: load-more raises it before loading, and refreshData puts it back
     * to 1.
     */
    var pageIndex = 1

    override fun onBindingCreated(binding: FragmentBestTabBinding) {
        binding.loadState.loadingView.visibility = View.VISIBLE
        binding.loadState.errorView.visibility = View.GONE
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
        this.binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.binding?.recyclerView?.adapter = adapter
        // Clicks are logged as an event before ItemClickAction handles the item and its position.
        adapter.listener = { item, position ->
            EventTracker.getInstance().logEvent("new_best_item_click")
            ItemClickAction(this, 1).invoke(item, position)
        }

        this.binding?.refreshLayout?.setOnLoadMoreListener {
            // Load-more asks for the page after pageIndex and appends it.
            pageIndex++
            lifecycleScope.launch(Dispatchers.Main) {
                refreshDataCoroutine {
                    items.addAll(it)
                    // A copy is submitted so the adapter never holds the items list that later
                    // loads keep changing.
                    adapter.submitList(items.toList())
                }
            }
        }

        this.binding?.refreshLayout?.setOnRefreshListener {
            refreshData(::showFirstPage)
        }
        this.binding?.refreshLayout?.setDisableContentWhenRefresh(true)

        this.binding?.refreshLayout?.setDisableContentWhenLoading(true)

        this.binding?.refreshLayout?.setEnableOverScrollBounce(true)

        this.binding?.refreshLayout?.setEnableScrollContentWhenLoaded(true)

        // The first load starts as soon as the view is bound, with the loading view already
        // visible and the error view hidden.
        refreshData(::showFirstPage)
        this.binding?.loadState?.retryButton?.let {
            it.setClickAction {
                refreshData(::showFirstPage)
            }
        }
    }

    override fun onBindingDestroyed(binding: FragmentBestTabBinding?) {
    }

    /**
     * pageIndex is reset to 1 right away, before the loader coroutine runs.
     */
    fun refreshData(success: (List<DramaInfoItem>) -> Unit) {
        pageIndex = 1
        lifecycleScope.launch(Dispatchers.Main) {
            refreshDataCoroutine(success)
        }
    }

    /** The first page replaces the shown list. */
    fun showFirstPage(list: List<DramaInfoItem>) {
        items.clear()
        items.addAll(list)
        adapter.submitList(items.toList())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().logEvent("new_best_tab_show")
        ImmersionBar.with(this).run {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    // Copies the locally stored watch position and progress onto each drama
    fun applyWatchHistory(list: List<DramaInfoItem>) {
        for (drama in list) {
            // Dramas with no entry, or a null watchedMap, keep whatever watch fields they already
            // had.
            val chapterCount = EpisodeWatchedHelper.watchedMap?.get(drama.drama_id)
            if (chapterCount != null) {
                drama.watchedIndex = chapterCount.latestChapterIndex
                // Progress is the watched share as a float: 3 watched of 12 latest chapters gives
                // 0.25, and with 0 latest chapters the float division gives Infinity or NaN, not
                // an exception.
                drama.watchedProgress = (chapterCount.watchedChapterCount.toFloat() / chapterCount.latestChapters)
            }
        }
    }
}

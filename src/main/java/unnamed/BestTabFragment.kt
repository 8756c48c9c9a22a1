package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BestTabFragment : BaseBindingFragment<FragmentBestTabBinding>() {

    var attachedContext: Context? = null

    val items = ArrayList<Any>()
    val adapter by lazy { HomeVerticalAdapter() }
    var pageIndex = 1

    override fun onBindingCreated(binding: FragmentBestTabBinding) {
        // The loading view is shown and the error view hidden before the first request, so the tab
        // opens on a spinner.
        binding.loadState.loadingView.visibility = View.VISIBLE
        binding.loadState.errorView.visibility = View.GONE
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
        this.binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.binding?.recyclerView?.adapter = adapter
        adapter.onItemClick = { item, position ->
            Application2.get().reportEvent("new_best_item_click")
            var dataUrl = ""
            when (item) {
                is BannerInfoBean -> {
                    // Banner clicks pass pageIndex as the first argument, while the two drama item
                    // types pass the adapter position.
                    dataUrl = WatchHistoryStore.buildDetailUrl(pageIndex, 3, item.data_url)
                }

                is DramaChapterInfoBean -> {
                    dataUrl = WatchHistoryStore.buildDetailUrl(
                        position, 1,
                        item.dramaId.toString() + ""
                    )
                }

                is DramaInfoItem -> {
                    dataUrl = WatchHistoryStore.buildDetailUrl(
                        position, 1,
                        item.drama_id.toString() + ""
                    )
                }
            }

            if (dataUrl.isNotEmpty()) {
                QSOLHelper.goTo(dataUrl)
            }
        }

        this.binding?.refreshLayout?.setOnLoadMoreListener {
            // Load-more stores the page number handed to the callback in pageIndex, then requests
            // that page.
            refreshData { i, i2 ->
                this@BestTabFragment.pageIndex = i
                return@refreshData sRepo.get3Home(pageIndex)
            }
        }

        this.binding?.refreshLayout?.setOnRefreshListener {
            refreshData { i, i2 ->
                return@refreshData sRepo.get3Home(i.toInt())
            }
        }
        // Content is disabled while a refresh or a page load is running.
        this.binding?.refreshLayout?.setDisableContentWhenRefresh(true)

        this.binding?.refreshLayout?.setDisableContentWhenLoading(true)

        this.binding?.refreshLayout?.setEnableOverScrollBounce(true)

        this.binding?.refreshLayout?.setEnableScrollContentWhenLoaded(true)

        // The first load stores the given page and then requests the next one. For example, a
        // callback argument of 1 requests page 2.
        refreshData { i, i2 ->
            pageIndex = i.toInt()
            return@refreshData sRepo.get3Home(pageIndex + 1)
        }
        this.binding?.loadState?.retryButton?.let {
            AppConfig.onSingleClick(it) {
                refreshData { i, i2 ->
                    pageIndex = i
                    return@refreshData sRepo.get3Home(pageIndex)
                }
            }
        }
    }

    override fun onBindingDestroyed(binding: FragmentBestTabBinding?) {
    }

    /**
     * pageIndex is reset to 1 right away, before the loader coroutine runs. Callbacks that assign
     * pageIndex replace that value when they are invoked.
     */
    fun refreshData(pageFun: (Int, Int) -> Any?) {
        pageIndex = 1
        // The loader runs on the main thread in the fragment's lifecycleScope, so it is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            ListLoadCoroutine(this@BestTabFragment, pageFun)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onResume() {
        super.onResume()
        Application2.get().reportEvent("new_best_tab_show")
        com.gyf.immersionbar.a.o(this).run {
            f()
            j(true)
            d()
        }
    }

    // Copies the locally stored watch position and progress onto each drama
    fun applyWatchHistory(list: List<DramaInfoItem>) {
        for (drama in list) {
            val chapterCount = WatchHistoryStore.records?.get(drama.drama_id)
            // A drama with no stored record keeps its current values.
            if (chapterCount != null) {
                drama.watchedIndex = chapterCount.latestChapterIndex
                // Progress is the share of chapters watched, as a float. For example, 3 watched of
                // 12 gives 0.25. A latestChapters of 0 gives Infinity or NaN rather than an
                // exception.
                drama.watchedProgress = (chapterCount.watchedChapterCount.toFloat() / chapterCount.latestChapters)
            }
        }
    }
}

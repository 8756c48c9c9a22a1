/*
 * Suspending RecommendFragment extension that loads one recommend page and updates the fragment's
 * refresh and state views. It gets NetService through ServiceLocator, requests the page with
 * "continue", then stops both refresh indicators and hides the loading view before it looks at the
 * result. On code 0 with data, each item gets watch progress from EpisodeWatchedHelper.watchedMap
 * and the list goes to onItemsLoaded.
 */
package unnamed

import android.view.View
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.net.entity.RecommendListResponse

suspend fun RecommendFragment.loadRecommendPage(
    pageId: Int,
    onItemsLoaded: (List<DramaInfoItem>) -> Unit
) {
    DramaApplication.sdkFlag
    val context = AppContextHolder.getContext()
    val netService =
        (ServiceLocator.getEntryPoint(context, NetServiceEntryPoint::class.java) as AppComponent)
            .netServiceProvider.get() as NetService

    val response = netService.getRecommendList(pageId, "continue")
    // Runs before the code check, so the indicators stop on success and error responses alike.
    binding?.refreshLayout?.finishRefresh()
    binding?.refreshLayout?.finishLoadMore()
    binding?.stateLayout?.loadingView?.visibility = View.GONE
    response.data?.let {
        if (response.code == 0) {
            (it as RecommendListResponse).let {
                // items is read before onItemsLoaded runs; the empty view shows only when the page
                // and the existing items are both empty.
                if (it.list.isEmpty() && items.isEmpty()) {
                    binding?.stateLayout?.emptyView?.visibility = View.VISIBLE
                } else {
                    binding?.stateLayout?.emptyView?.visibility = View.GONE
                }
                it.list.forEach {
                    val chapterCountBean = EpisodeWatchedHelper.watchedMap?.get(it.drama_id)
                    if (chapterCountBean != null) {
                        it.watchedIndex = chapterCountBean.latestChapterIndex
                        // Float division: 3 watched of 12 latest gives 0.25, and 0 latest gives
                        // NaN or Infinity, not an exception.
                        it.watchedProgress =
                            chapterCountBean.watchedChapterCount.toFloat() / chapterCountBean.latestChapters
                    }
                }
                onItemsLoaded(it.list)
            }
        }
    }
    // On error the empty view depends only on whether the fragment already has items; with code 0
    // but null data it is left untouched.
    if (response.code != 0) {
        if (items.isEmpty()) {
            binding?.stateLayout?.emptyView?.visibility = View.VISIBLE
        } else {
            binding?.stateLayout?.emptyView?.visibility = View.GONE
        }
    }
}

/*
 * Loads two lists at the same time and keeps each only when its response succeeded and has data.
 * It applies watch history to both and passes them to onLoaded. It then ends the refresh and
 * load-more states and shows the empty view only if both lists came back empty. Every UI step goes
 * through the nullable binding, so it is skipped once the view is gone.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun loadLists(
    fragment: BestTabFragment,
    onLoaded: (MutableList<Any>, MutableList<Any>) -> Unit
): Unit = coroutineScope {
    // Both requests start before either is awaited, so they run at the same time. If one throws,
    // coroutineScope cancels the other and rethrows.
    val bestResDef = async { fetchBestListStatic(page = 2) }
    val countResDef = async { getCategoryBoxListStatic() }

    val bestResp = bestResDef.await()
    val countResp = countResDef.await()

    val bestRaw: MutableList<Any> = mutableListOf()
    bestResp?.let { r ->
        r.data?.let { d ->
            if (r.code == 0 && d.list.isNotEmpty()) {
                val limit = 6
                // Only a full first row is shown
                if (d.list.size >= limit) {
                    // With 10 items the first 6 are kept. With 5 items none are kept and bestRaw
                    // stays empty.
                    bestRaw.addAll(d.list.take(limit))
                }
            }
        }
    }

    val rawCountList: MutableList<Any> = mutableListOf()
    countResp?.let { r ->
        r.data?.let { d ->
            if (r.code == 0 && d.isNotEmpty()) {
                rawCountList.addAll(d)
            }
        }
    }

    BestTabFragment.applyWatchHistory(fragment, bestRaw)
    BestTabFragment.applyWatchHistory(fragment, rawCountList)

    onLoaded(bestRaw, rawCountList)

    fragment.binding?.refreshLayout?.finishRefresh()
    fragment.binding?.refreshLayout?.finishLoadMore()
    fragment.binding?.statusLayout?.loadingView?.visibility = View.GONE

    // Failed responses, null data and short best lists all count as empty here.
    if (bestRaw.isEmpty() && rawCountList.isEmpty()) {
        fragment.binding?.statusLayout?.emptyView?.visibility = View.VISIBLE
    } else {
        fragment.binding?.statusLayout?.emptyView?.visibility = View.GONE
    }
}

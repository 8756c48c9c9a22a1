/*
 * Loads one page of dramas for BestTabFragment and hands a non-empty result to success.
 */
package unnamed

import android.view.View
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaInfoItem

    internal suspend fun BestTabFragment.refreshDataCoroutine(success: (List<DramaInfoItem>) -> Unit) {
        val service = (ServiceLocator.getEntryPoint(
            AppContextHolder.getContext(),
            NetServiceEntryPoint::class.java
        ) as AppComponent).netServiceProvider.get() as NetService
        val httpResponse = service.getAllDramas(pageIndex, 30)
        // Refresh, load-more and loading indicators are cleared before the response is checked, so
        // they stop even when the code is nonzero or the list is empty.
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
        binding?.loadState?.loadingView?.visibility = View.GONE

        // Only code 0 with non-null data counts; otherwise success is never called.
        httpResponse.data?.takeIf { httpResponse.code == 0 }?.let { data ->
            val list = data as List<DramaInfoItem>
            if (list.isNotEmpty()) {
                applyWatchHistory(list)
                success.invoke(list)
            }
        }
    }

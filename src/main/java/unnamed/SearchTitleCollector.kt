/*
 * Fetches hot search recommendations through the NetService obtained from the app's entry point.
 * When the response code is 0 and the list is non-empty, it emits the first item's title to
 * keywordFlow.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService
import com.shorts.wave.drama.ui.search.bean.SearchBean

suspend fun MainViewModel.collectSearchTitle() {
    val isAbMode = DramaApplication.sdkFlag
    val service: NetService = (ServiceLocator.getEntryPoint(
        AppContextHolder.getContext(),
        NetServiceEntryPoint::class.java
    ) as AppComponent).netServiceProvider.get()
    val response = service.getHotRecommendSearch()
    response.data?.takeIf {
        response.code == 0
    }?.let { list: List<SearchBean> ->
        if (list.isNotEmpty()) {
            keywordFlow.emit(list[0].title)
        }
    }
}

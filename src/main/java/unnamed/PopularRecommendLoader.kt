/*
 * Gets the network service through the app's entry point and fetches the play ranking. Returns a
 * copy of its list, or null when the response data or its list is missing.
 */
package unnamed

import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import com.zenvovia.happy.look.utils.recommend.PopularRecommendResponse

class PopularRecommendLoader {

    suspend fun loadPopularRecommend():List<PopularRecommend?>?{

        val appContext = AppContextHolder.getContext()

        val component = ServiceLocator.getEntryPoint(appContext, NetServiceEntryPoint::class.java) as AppComponent
        val service = component.netServiceProvider.get() as NetService

        val data = service.getPlayRank().data as PopularRecommendResponse?

        return data?.list?.toList()
    }

}

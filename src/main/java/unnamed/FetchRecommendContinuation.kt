package unnamed

import android.util.Log
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import com.zenvovia.happy.look.utils.recommend.PopularRecommendResponse
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * Requests the popular recommendation list and resumes [continuation] with it,
 * or with null when the response carries an error code or no data.
 */
internal class FetchRecommendContinuation(
    private val continuation: CancellableContinuation<MutableList<PopularRecommend>?>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The located component is cast to AppComponent, so any other implementation fails
        // here with a ClassCastException.
        val service: NetService = (ServiceLocator.getEntryPoint(
            AppContextHolder.getContext(), NetServiceEntryPoint::class.java
        ) as AppComponent).netServiceProvider.get()
        val response = service.getPlayRank()

        val data = response.data
        // A successful response resumes with a copy of its list, or with null when the list is
        // absent.
        if (data != null && response.code == 0) {
            val list = (data as PopularRecommendResponse).list
            if (list != null) {
                val items = ArrayList<PopularRecommend>()
                items.clear()
                items.addAll(list.filterNotNull())
                continuation.resumeSafely(items)
            } else {
                continuation.resumeSafely(null)
            }
        }
        // Any non-zero code, or no data, resumes with null.
        if (data == null || response.code != 0) {
            Log.d("NewRecommendDramaManager", "getNewRecommendList Error: ")
            continuation.resumeSafely(null)
        }
    }
}

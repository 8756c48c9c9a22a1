/*
 * Loads the full ranking response, copies its place list into shared state and reports names plus
 * place objects through the callback. A null or empty list and a non-zero response code both
 * report (null, null). When the code is 0 but data is null, neither check fires and the callback
 * is not called.
 */
package unnamed

import com.zenvovia.happy.look.net.NetService

class PlaceListFetcher(
    private val state: PlaceListState,
    private val callback: (places: List<String>?, placeBeans: List<Place>?) -> Unit,
) {
    suspend fun fetch() {
        val service = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java)
            as AppComponent).netServiceProvider.get() as NetService
        val response = service.getRankAll()
        response.takeIf { response.code == 0 }?.data?.let {
            if (it.placeList.isNullOrEmpty()) {
                callback(null, null)
            } else {
                val res = ArrayList<String>()
                for (placeBean in it.placeList!!) {
                    res.add(placeBean.name)
                }
                // The state list is cleared only on success, so a failed or empty fetch keeps the
                // previous places.
                state.places.clear()
                state.places.addAll(it.placeList!!)
                callback(res, it.placeList!!)
            }
        }
        // Checked separately after the success branch; codes are exclusive, so the callback runs
        // at most once.
        response.takeIf { response.code != 0 }?.let {
            callback(null, null)
        }
    }
}

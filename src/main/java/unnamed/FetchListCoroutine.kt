/*
 * Requests the chapter list for id from NetService. If the response code is 0 and the data is
 * non-null, it resumes the continuation with that data. Otherwise it resumes with an empty list.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService

import kotlinx.coroutines.CancellableContinuation

suspend fun fetchList(id: String, count: Int, continuation: CancellableContinuation<Any?>) {
    if (DramaApplication.sdkFlag) {
    }
    val service = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent).netServiceProvider.get() as NetService
    val response = service.getChapterList(id, 1, count)
    var data: Any? = response.data
    if (data != null) {
        if (response.code != 0) {
            data = null
        }
        if (data != null) {
            // The data must be a List; any other payload type throws here.
            AppConfig.resumeSafely(continuation, data as List<*>)
        }
    }
    // A non-zero code, or code 0 with null data, resumes with an empty list.
    data = (if (response.code == 0 && response.data != null) null else response)
    // On success the value is null, so this branch is skipped and the continuation is resumed only
    // once.
    if (data != null) {
        AppConfig.resumeSafely(continuation, ArrayList<Any>())
    }
}

/*
 * Fetches the hot search list from the network service. It resumes the waiting continuation with
 * the entries' titles, or with null when the response has a nonzero code or no data.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import kotlinx.coroutines.CancellableContinuation

class SearchHotLoader(private val continuation: CancellableContinuation<List<String>?>) {
    suspend fun load() {
        val sdkFlag = DramaApplication.sdkFlag
        val response = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent).netServiceProvider.get().getHotPlaySearch()
        if (response.data != null && response.code == 0) {
            val beans = response.data!!
            val titles = beans.map { it.title }
            // The success condition and the later failure condition exclude each other, so the
            // continuation is resumed exactly once per load.
            AppConfig.resumeSafely(this.continuation, titles)
        }
        // Null is passed for a nonzero code or missing data.
        if (response.data == null || response.code != 0) {
            AppConfig.resumeSafely(this.continuation, null)
        }
    }
}

/*
 * Fetches the first page of the dubbed list, ten items per page, and sets the inside red dot
 * setting when at least four entries come back, logging the outcome either way.
 */
package unnamed

import com.zenvovia.happy.look.net.NetService

class DubbedListFetcher {
    suspend fun fetch() {
        // The network service is looked up from the app's entry point on every call.
        val service = (ServiceLocator.getEntryPoint(
            AppContextHolder.getContext(),
            NetServiceEntryPoint::class.java
        ) as AppComponent).netServiceProvider.get()
        val response = service.getDubbedList(1, 10)
        // Only code 0 counts as success; any other code ignores the data.
        val dubbedInfo = if (response.code == 0) response.data as NetService.DubbedInfo? else null

        if (dubbedInfo != null) {
            // For example, 3 items logs a failure and leaves the flag as it was, while 4 or more
            // sets it; this method never clears it.
            if (dubbedInfo.list.isNotEmpty() && dubbedInfo.list.size >= 4) {
                AppContextHolder.getSettings().inside_red_dot = true
                Logger.log(
                    "HomeDubbedFragment",
                    "dubbed_list count is " + dubbedInfo.list.size
                )
            } else {
                Logger.log("HomeDubbedFragment", "dubbed_list count is fail")
            }
        }

        // A code-0 response with null data logs nothing at all.
        if (response.code != 0) {
            Logger.log("HomeDubbedFragment", "dubbed_list count is fail")
        }
    }
}

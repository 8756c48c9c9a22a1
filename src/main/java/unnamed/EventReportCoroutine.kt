package unnamed

import android.content.Context
import android.util.Log

suspend fun reportEvent(owner: EventBody) {
    val commonApi = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent)
        .eventApiProvider.get()
    val httpResponse = commonApi.submitCommon(owner) ?: return
    // Success needs both non-null data and code 0. A code-0 response with null data logs nothing.
    if (httpResponse.data != null && httpResponse.code == 0) {  // 上报成功

        // Only event id 401 persists the app code, stored per user. A null app code is stored as an
        // empty string.
        if (owner.eventid == 401) {
            val key = "AB_EVENT_REPORT" + owner.userid
            val appCode = owner.appcode ?: ""
            AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
                .edit()
                .putString(key, appCode).apply()
        }

        Log.d("EventEngine", "reportEvent ${owner.eventid} onSuccess")
    }

    if (httpResponse.code != 0) {
        Log.e("EventEngine", "reportEvent  onFail  failed, code = ${httpResponse.code}, msg = ${httpResponse.msg}")
    }
}

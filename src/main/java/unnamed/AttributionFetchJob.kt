/*
 * Reports the install referrer and a Firebase ID to the backend, then records success in
 * preferences. It reads both IDs, resolves NetService through the entry point and sends them. The
 * flag is written only when the response code is 0 and data is present.
 */
package unnamed

import android.content.Context
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.AttrRes
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

class AttributionFetchJob : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = AppContextHolder.getContext()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val firebaseAnalytics1 = firebaseAnalytics.firebaseInstanceId
        var firebaseInstanceId: String = ""
        // A null ID is sent as an empty string rather than skipping the report.
        firebaseInstanceId = firebaseAnalytics1 ?: firebaseInstanceId
        val installReferrer = ResultUtils.getInstallReferrer()
        // Without a referrer nothing is sent and the flag stays unset.
        if (installReferrer.length == 0) {
            return
        }
        val netService =
            (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent)
                .netServiceProvider.get() as NetService
        val response =
            netService.reportAttribution(
                NetService.AttributBean(attribution_id = installReferrer, firebase_id = firebaseInstanceId)
            )
        // A nonzero code, or code 0 with null data, returns before the flag is written.
        val httpResponse =
            (if (response.code == 0) {
                response.data
            } else {
                null
            }) ?: return
        val attrRes = httpResponse as AttrRes
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putBoolean("is_report_attr", true).apply()
    }
}

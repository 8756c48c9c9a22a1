/*
 * Reacts to a bundle result. When the result is not marked handled, it builds a NotificationJob
 * from the bundle's JSON payload and parameters and passes it on. Both branches do the same work.
 * They differ only for a null result: crossAppLaunch 0 throws on null, and any other value treats
 * null as unhandled.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.onesignal.c
import com.onesignal.u
import org.json.JSONObject

class NotificationOpenHandler(
    private val bundle: Bundle,
    private val context: Context,
    private val crossAppLaunch: Int
) : BundleResultListener {
    override fun onNotificationResult(tv: BundleResult?) {
        when (crossAppLaunch) {
            0 -> {
                // With crossAppLaunch 0, a null result throws NullPointerException here and no job
                // is built.
                if (!tv!!.isHandled()) {
                    // The JSON object is read once and shared by the params object and the job's
                    // payload.
                    val openResult = c.c(bundle)
                    val paramsObj: NotificationParams = NotificationParams(openResult)
                    val notiOpenHandler: NotificationJob = NotificationJob(context).also {
                        it.payload = openResult
                        it.context = context
                        it.applyParams(paramsObj)
                    }
                    c.i(u(notiOpenHandler, notiOpenHandler.extras))
                }
            }
            else -> {
                // For every value other than 0, a null result counts as unhandled and falls into
                // the else branch.
                if (tv?.isHandled() == true) {
                    // do nothing (ignore)
                } else {
                    val openResult: JSONObject = c.c(bundle)
                    val paramsObj: NotificationParams = NotificationParams(openResult)
                    val notiOpenHandler: NotificationJob = NotificationJob(context).also {
                        it.payload = openResult
                        it.context = context
                        it.applyParams(paramsObj)
                    }
                    c.i(u(notiOpenHandler, notiOpenHandler.extras))
                }
            }
        }
    }
}

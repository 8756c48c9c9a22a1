/*
 * Logs a received push under the push_debug tag and passes all its fields to NotificationDisplayer
 * to show it.
 */
package unnamed

import android.util.Log

suspend fun pushDisplay(title: String, body: String, picUrl: String, type: Int, launchUrl: String, extraData: String, extraInfo: String) {
    // extraData and extraInfo are not included in this log line.
    Log.d(
        "push_debug",
        "PushDisplayProcessor process " +
                "title = $title " +
                "pushBody = $body " +
                " picUrl = $picUrl" +
                " type = $type " +
                " launchUrl = $launchUrl "
    )

    NotificationDisplayer.showNotification(type, title, body, picUrl, extraData, launchUrl, extraInfo)
}

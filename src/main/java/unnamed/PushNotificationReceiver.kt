package unnamed

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * OneSignal's notification service extension (the manifest's com.onesignal.NotificationServiceExtension):
 * a push message is shown by the app's own layouts (pushDisplay, NotificationDisplayer) instead of
 * OneSignal's. Its additional data may carry "type", the layout style 1 to 7.
 */
class PushNotificationReceiver : OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(context: Context, event: OSNotificationReceivedEvent) {
        val notification = event.notification
        val type = notification.additionalData?.optInt("type", 1) ?: 1
        CoroutineScope(Dispatchers.IO).launch {
            pushDisplay(
                notification.title ?: "",
                notification.body ?: "",
                notification.bigPicture ?: "",
                type,
                notification.launchURL ?: "",
                notification.largeIcon ?: "",
                notification.notificationId ?: ""
            )
        }
        event.complete(null)
    }
}

package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the app may post notifications, as the splash and the notification prompts check it. */
object NotificationRetention {
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}

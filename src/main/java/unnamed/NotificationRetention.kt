package unnamed

import android.Manifest
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the app may post notifications, as the splash and the notification prompts check it. */
object NotificationRetention {
    /** The scene whose retention prompt sent the user to turn notifications on; "" when none. */
    @JvmField
    var notifyFrom: String = ""

    /** The retention flag emitFlag sends. */
    @JvmField
    val flagFlow = kotlinx.coroutines.flow.MutableSharedFlow<Boolean>()

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Asks for the notification permission (scene names the asking screen) and hands the callback
     * whether it was granted; a permanent denial is remembered (notify_permission_deny_forever).
     */
    @JvmStatic
    fun requestPermission(scene: String, callback: (Boolean) -> Unit) {
        com.blankj.utilcode.util.PermissionUtils.permission(Manifest.permission.POST_NOTIFICATIONS)
            .callback(object : com.blankj.utilcode.util.PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {
                    callback(true)
                }

                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                    if (deniedForever.getOrNull(0) == Manifest.permission.POST_NOTIFICATIONS) {
                        AppUtils4.saveBoolean("notify_permission_deny_forever", true)
                    }
                    callback(false)
                }
            })
            .request()
    }

    /**
     * Asks for notifications from the scene `from` when they are off and not denied for good;
     * onClose gets the answer. False when nothing was asked.
     */
    @JvmStatic
    fun showIfNeeded(activity: android.app.Activity, from: String, onClose: (Boolean) -> Unit): Boolean {
        if (isNotificationEnabled(activity) ||
            AppUtils4.getBoolean2("notify_permission_deny_forever", false)) return false
        requestPermission(from, onClose)
        return true
    }

    /** showIfNeeded as MainActivityStartupCoroutine calls it, with or without someone to hear the answer. */
    @JvmStatic
    fun tryShow(activity: android.app.Activity, from: String, onClose: ((Boolean) -> Unit)?): Boolean =
        showIfNeeded(activity, from) { onClose?.invoke(it) }
}

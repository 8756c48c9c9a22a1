package unnamed

import android.os.Build
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R

internal suspend fun SplashActivity.splashPermission() {
    val config = DialogConfig()
    // Defaults are filled first. layoutId and dialogExiting are replaced below, so only the later
    // values reach the dialog.
    config.layoutId = -1
    config.items = ArrayList()
    config.labels = ArrayList()
    config.extras = ArrayList()
    config.startAction = DialogDefaults(8)
    config.dialogExiting = DialogDefaults(9)
    config.endAction = DialogDefaults(10)
    config.isCancelable = true
    config.styleId = -1
    config.layoutId = R.layout.dialog_permission_layout
    config.isFocusable = true
    // This overrides the exit callback set above, so leaving the dialog runs the activity's splash
    // callback.
    config.dialogExiting = SplashCallbacks(this, 11)
    config.isOutsideIntercept = true
    ShimmerDialog(this, config).show()

    // The event is logged right after show() returns, before the user answers. "enable" therefore
    // records the notification state at that moment.
    EventTracker.getInstance().logEventWithParams(
        "notify_enable",
        mutableMapOf<String?, String?>(
            Pair("scene", "splash_first_enter"),
            Pair("version", "${Build.VERSION.SDK_INT}"),
            Pair("enable", "${NotificationRetention.isNotificationEnabled(this)}")
        )
    )
}

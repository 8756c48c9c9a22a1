package unnamed

import android.os.Build
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R

internal suspend fun SplashActivity.splashPermission() {
    val config = DialogConfig()
    // Defaults are filled first. layoutRes and onCreated are replaced below, so only the later
    // values reach the dialog.
    config.layoutRes = -1
    config.clickIds = ArrayList()
    config.layoutManagers = ArrayList()
    config.adapters = ArrayList()
    config.clickAction = DialogDefaults(8)
    config.onCreated = DialogDefaults(9)
    config.onShow = DialogDefaults(10)
    config.cancelOnTouchOutside = true
    config.animation = -1
    config.layoutRes = R.layout.dialog_permission_layout
    config.fullWidth = true
    // This overrides the created callback set above: once the dialog is built, the splash wires its
    // agree and disagree buttons.
    config.onCreated = SplashCallbacks(this, 11)
    config.persistent = true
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

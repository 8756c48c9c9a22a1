/*
 * After one second, shows the "mylist" widget toast through MediaCallback with a
 * WidgetToastCallback attached, logs widgets_toast_show, and saves the current time under
 * mylist_widget_show_time in preferences named after the package.
 */
package unnamed

import android.app.Activity
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider
import kotlinx.coroutines.delay

suspend fun Activity.showMyListWidgetToast() {
    // Suspends without blocking; if the caller's coroutine is cancelled during the wait, nothing
    // below runs.
    delay(1000)
    BaseWidgetProvider.widgetStateFlow
    val helper = MediaCallback(this@showMyListWidgetToast, "mylist")
    helper.callback = WidgetToastCallback(this@showMyListWidgetToast, "mylist")
    EventTracker.getInstance().logEventWithValue("widgets_toast_show", "mylist")
    helper.showIfAlive(this@showMyListWidgetToast)
    val currentTimeMillis = System.currentTimeMillis()
    DramaApplication.sdkFlag
    AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, 0)
        .edit()
        .putLong("mylist_widget_show_time", currentTimeMillis)
        .apply()
}

/*
 * Shows the history widget prompt only when a background check allows it. After a one-second pause
 * it builds the prompt with a toast callback, logs a show event, shows it and saves a flag to the
 * app's preferences.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 履歴ウィジェットの案内を表示し、表示済みフラグを保存する
class HistoryWidgetTask(private val activity: Activity) {
    suspend fun run() {
        // The check runs on Dispatchers.IO, and run suspends until it returns a result.
        val shouldShow = withContext(
            Dispatchers.IO,
            HistoryWidgetCheck(activity, null) as suspend CoroutineScope.() -> Boolean
        )
        if (shouldShow) {
            delay(DELAY_DURATION)
            val prompt = MediaCallback(activity, "history")
            prompt.callback = WidgetToastCallback(activity, "history")
            EventTracker.getInstance().logEventWithValue("widgets_toast_show", "history")
            prompt.showIfAlive(activity)
            val sharedPreferences = AppContextHolder.getContext()
                .getSharedPreferences(AppContextHolder.getContext().packageName, 0)
            // The flag is written only after the prompt was shown, and apply saves it
            // asynchronously.
            sharedPreferences.edit().putBoolean(HAS_PUT_WIDGET, true).apply()
        }
    }

    companion object {
        const val DELAY_DURATION: Long = 1000
        private const val HAS_PUT_WIDGET: String = "his_widget_show"
    }
}

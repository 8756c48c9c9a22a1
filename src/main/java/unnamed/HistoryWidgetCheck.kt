package unnamed

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.zenvovia.happy.look.ui.widget.WidgetHis
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * HistoryWidgetTask's check, run off the main thread: the history widget is offered only while none
 * is on the home screen. Built as its caller builds it, with a suspend lambda's completion.
 */
class HistoryWidgetCheck(private val activity: Activity, completion: Continuation<Boolean>?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        AppWidgetManager.getInstance(activity).getAppWidgetIds(ComponentName(activity, WidgetHis::class.java)).isEmpty()
}

/*
 * Refreshes every widget instance of the provider. It builds one RemoteViews from the provider's
 * layout and pushes the provider-updated views to each widget id. A null context returns at once,
 * and any exception is swallowed.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider

internal class WidgetUpdater(
    private val appContext: Context?,
    private val provider: BaseWidgetProvider
) {

    suspend fun updateWidgets() {
        val context = appContext ?: return

        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            val componentName = provider.getComponentName(context)
            val remoteViews = RemoteViews(context.packageName, provider.getLayoutId())
            val widgetIds = widgetManager.getAppWidgetIds(componentName)

            for (widgetId in widgetIds) {
                // The same RemoteViews object is passed to updateViews for each id.
                widgetManager.updateAppWidget(widgetId, provider.updateViews(context, remoteViews))
            }
        } catch (ignored: Exception) {
        }
    }

}

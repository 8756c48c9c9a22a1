package unnamed

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.zenvovia.happy.look.ui.widget.WidgetHis
import com.zenvovia.happy.look.ui.widget.WidgetMyList

/**
 * A widget prompt's main button (MediaCallback's widget kind hands it its type, "mylist" or
 * "history"): asks the launcher to pin that widget.
 */
class WidgetToastCallback(private val activity: Activity, private val type: String) : (String) -> Unit {
    override fun invoke(type: String) {
        val provider = if (type == "mylist") WidgetMyList::class.java else WidgetHis::class.java
        AppWidgetManager.getInstance(activity).requestPinAppWidget(ComponentName(activity, provider), null, null)
    }
}

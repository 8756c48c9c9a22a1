package com.zenvovia.happy.look.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.DimensUtils
import unnamed.WidgetUpdater

/**
 * The base of the app's home-screen widgets. pageFlow carries the Home tab page a widget link asks
 * for (0: none); the Home tab moves its pager there and sets it back to 0.
 *
 * An update (the widget's period, or AppHelper.updateWidgets) runs WidgetUpdater off the main
 * thread: each widget of the provider gets [getLayoutId] filled by [updateViews]. A tap opens
 * SplashActivity on a link launch://<package>/Widget?from=… (with bookId and chapterId for a
 * drama), which MainActivity follows.
 */
abstract class BaseWidgetProvider : AppWidgetProvider() {
    abstract fun getLayoutId(): Int

    abstract suspend fun updateViews(context: Context, remoteViews: RemoteViews): RemoteViews

    fun getComponentName(context: Context): ComponentName = ComponentName(context, javaClass)

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                WidgetUpdater(context.applicationContext, this@BaseWidgetProvider).updateWidgets()
            } finally {
                pending?.finish()
            }
        }
    }

    /** A tap's intent: the widget link named by from, for a drama with its episode. */
    protected fun linkIntent(context: Context, from: String, dramaId: String? = null, chapterId: String? = null): PendingIntent {
        var link = "launch://${context.packageName}/Widget?from=$from"
        if (dramaId != null) link += "&bookId=$dramaId&chapterId=$chapterId"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(context, link.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Fills widget_drama_list: its title, then up to three dramas (id, episode id, title, cover),
     * each opening its drama; with none, the empty text ("Tap to watch") opens Home (DiscoverTool).
     */
    protected fun showDramas(context: Context, views: RemoteViews, title: String, from: String, dramas: List<List<String>>): RemoteViews {
        views.setTextViewText(R.id.widget_title, title)
        val items = intArrayOf(R.id.widget_item_1, R.id.widget_item_2, R.id.widget_item_3)
        val titles = intArrayOf(R.id.widget_title_1, R.id.widget_title_2, R.id.widget_title_3)
        val covers = intArrayOf(R.id.widget_cover_1, R.id.widget_cover_2, R.id.widget_cover_3)
        for (i in items.indices) {
            val drama = dramas.getOrNull(i)
            views.setViewVisibility(items[i], if (drama == null) View.GONE else View.VISIBLE)
            if (drama == null) continue
            views.setTextViewText(titles[i], drama[2])
            DimensUtils.loadBitmap(drama[3], 6)?.let { views.setImageViewBitmap(covers[i], it) }
            views.setOnClickPendingIntent(items[i], linkIntent(context, from, drama[0], drama[1]))
        }
        views.setViewVisibility(R.id.widget_empty, if (dramas.isEmpty()) View.VISIBLE else View.GONE)
        views.setOnClickPendingIntent(R.id.widget_empty, linkIntent(context, "DiscoverTool"))
        return views
    }

    companion object {
        @JvmField
        val pageFlow = MutableStateFlow(0)

        /** The widget state the My List prompt touches. */
        @JvmField
        val widgetStateFlow = MutableStateFlow(0)

        /** Whether the running MainActivity was opened from a widget; cleared when it starts. */
        @JvmField
        var launchedFromWidget = false

        /** Whether the My List widget may be offered in the app (MainActivityStartupCoroutine). */
        @JvmField
        var myListWidgetEnabled = true
    }
}

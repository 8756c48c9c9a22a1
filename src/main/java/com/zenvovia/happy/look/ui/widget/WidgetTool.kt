/*
 * Sets the tool widget's four buttons to open widget links named DiscoverTool, MylistTool,
 * NovelTool and SearchTool.
 */
package com.zenvovia.happy.look.ui.widget

import android.content.Context
import android.widget.RemoteViews
import com.teltavik.estory.free.reader.dreame.gp.us.R

/** The tools widget: Discover, My List, Novel and Search, each a link that DeepLinkHandler2 follows. */
class WidgetTool : BaseWidgetProvider() {
    override fun getLayoutId(): Int = R.layout.widget_tool

    override suspend fun updateViews(context: Context, remoteViews: RemoteViews): RemoteViews {
        // linkIntent uses the link's hash as the request code, so each button keeps its own
        // PendingIntent rather than sharing one.
        remoteViews.setOnClickPendingIntent(R.id.widget_discover, linkIntent(context, "DiscoverTool"))
        remoteViews.setOnClickPendingIntent(R.id.widget_mylist, linkIntent(context, "MylistTool"))
        remoteViews.setOnClickPendingIntent(R.id.widget_novel, linkIntent(context, "NovelTool"))
        remoteViews.setOnClickPendingIntent(R.id.widget_search, linkIntent(context, "SearchTool"))
        return remoteViews
    }
}

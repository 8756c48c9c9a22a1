package com.zenvovia.happy.look.ui.widget

import android.content.Context
import android.widget.RemoteViews
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.net.NetService
import unnamed.AppComponent
import unnamed.AppContextHolder
import unnamed.NetServiceEntryPoint
import unnamed.ServiceLocator

/** The home-screen widget of the server's most played dramas (v3/play_rank). */
class WidgetPopular : BaseWidgetProvider() {
    override fun getLayoutId(): Int = R.layout.widget_drama_list

    override suspend fun updateViews(context: Context, remoteViews: RemoteViews): RemoteViews =
        updateWidget(context, remoteViews)

    suspend fun updateWidget(context: Context, remoteViews: RemoteViews): RemoteViews {
        val service = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent)
            .netServiceProvider.get() as NetService
        val items = try {
            service.getPlayRank().data?.list.orEmpty().filterNotNull()
        } catch (e: Exception) {
            emptyList()
        }
        return showDramas(context, remoteViews, context.getString(R.string.widget_popular), "PopularWidget",
            items.map { listOf(it.dramaId, it.chapterId, it.dramaTitle, it.dramaCover) })
    }
}

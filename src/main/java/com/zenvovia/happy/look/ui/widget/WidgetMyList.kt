/*
 * Fills the shared drama list widget layout with the user's collected dramas, each linking to its
 * drama and episode.
 */
package com.zenvovia.happy.look.ui.widget

import android.content.Context
import android.widget.RemoteViews
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.database.AppDatabase

/** The home-screen widget of the user's list (the collect table), most recently played first. */
class WidgetMyList : BaseWidgetProvider() {
    override fun getLayoutId(): Int = R.layout.widget_drama_list

    override suspend fun updateViews(context: Context, remoteViews: RemoteViews): RemoteViews {
        // Only page 0 is read, and showDramas shows at most its first three entries.
        val list = AppDatabase.getInstance(context).cacheDao().queryCollectByPage(0)
        return showDramas(context, remoteViews, context.getString(R.string.my_list), "MylistWidget",
            list.map { listOf(it.dramaId, it.chapterId, it.dramaTitle, it.dramaCover) })
    }
}

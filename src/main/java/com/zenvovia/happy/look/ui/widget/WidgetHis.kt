package com.zenvovia.happy.look.ui.widget

import android.content.Context
import android.widget.RemoteViews
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.database.AppDatabase

/** The home-screen widget of the user's watch history: the latest dramas, each at its episode. */
class WidgetHis : BaseWidgetProvider() {
    override fun getLayoutId(): Int = R.layout.widget_drama_list

    override suspend fun updateViews(context: Context, remoteViews: RemoteViews): RemoteViews {
        val history = AppDatabase.getInstance(context).historyDao().queryHistory()
        return showDramas(context, remoteViews, context.getString(R.string.history), "HistoryWidget",
            history.map { listOf(it.dramaId, it.chapterId, it.dramaTitle, it.dramaCover) })
    }
}

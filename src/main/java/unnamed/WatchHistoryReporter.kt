package unnamed

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.NetService

/** Sends the drama's latest history row (what was saved last) to the backend's watch history. */
object WatchHistoryReporter {
    suspend fun report(dramaId: String) {
        val dao = AppDatabase.getInstance(AppContextHolder.getContext()).historyDao()
        val row = dao.queryHistory().firstOrNull { it.dramaId == dramaId } ?: return
        val record = NetService.HisInfoUploadBodyItem(
            row.chapterId, row.chapterIndex, row.chapters, row.dramaId, 0, row.progress, row.lastPlayTime
        )
        HisInfoUploader(NetService.HisInfoUploadBody(listOf(record))).upload()
    }
}

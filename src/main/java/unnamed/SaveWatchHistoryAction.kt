package unnamed

import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.sync.Mutex

class SaveWatchHistoryAction(private val repository: PlayerController, private val mediaItem: PlayMediaItem, private val durationMs: Int, private val currentPosMs: Long, private val type: Long, private val duration: Long) {
    suspend fun invoke() {
        val mutex: Mutex = this.repository.mutex
        val item: PlayMediaItem = this.mediaItem
        val index: Int = this.durationMs
        val currentPos: Long = this.currentPosMs
        val next: Long = this.type
        val duration: Long = this.duration
        // The mutex serialises history writes for this controller, and the finally block releases
        // it even when the insert or report throws.
        mutex.lock(null)
        try {
            val historyBean = HistoryBean(
                item.getDrama_id(),
                item.getChapter_id(),
                item.getDrama_title(),
                item.getDrama_cover(),
                item.getChapter_name(),
                item.getChapters(),
                index,
                currentPos,
                next,
                duration,
                item.getChapter_desc(),
                item.getPreview_end_time(),
                item.getMin_chapter_index()
            )

            // Without a context, nothing is written and nothing is reported.
            repository.context?.let { ctx ->
                val dao = AppDatabase.getInstance(ctx).historyDao()
                dao.insert(historyBean)

                WatchHistoryReporter.report(item.getDrama_id())
            }
        } finally {
            mutex.unlock(null)
        }
    }
}

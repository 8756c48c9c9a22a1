package unnamed

import androidx.lifecycle.ViewModel

import com.zenvovia.happy.look.database.AppDatabase

class PlayHistoryViewModel : ViewModel() {
    companion object {
        /**
         * Builds a CollectItem from a CollectBean or a HistoryBean. Any other argument, including
         * null, gets the defaults below: empty strings, zeros and isCollect false.
         */
        fun toPlayState(
            viewModel: PlayHistoryViewModel,
            item: Any?,
        ): CollectItem {
            return CollectItem().apply {
                // Every field is reset first, so fields a branch does not copy keep these
                // defaults.
                dramaId = ""
                chapterId = ""
                dramaTitle = ""
                dramaCover = ""
                chapterName = ""
                chapters = 0
                chapterIndex = 0
                progress = 0L
                lastPlayTime = 0L
                isCollect = false
                minChapterIndex = 0

                when (item) {
                    is CollectBean -> {
                        dramaId = item.dramaId
                        chapterId = item.chapterId
                        dramaCover = item.dramaCover
                        dramaTitle = item.dramaTitle
                        chapterIndex = item.chapterIndex
                        chapterName = item.chapterName
                        chapters = item.chapters
                        minChapterIndex = item.minChapterIndex
                        lastPlayTime = item.lastPlayTime
                        progress = item.progress
                    }
                    is HistoryBean -> {
                        dramaId = item.dramaId
                        chapterId = item.chapterId
                        dramaCover = item.dramaCover
                        dramaTitle = item.dramaTitle
                        chapterIndex = item.chapterIndex
                        chapterName = item.chapterName
                        chapters = item.chapters
                        minChapterIndex = item.minChapterIndex
                        lastPlayTime = item.lastPlayTime
                        progress = item.progress
                        // For history rows, isCollect is true only when the cache DAO has a
                        // collect entry for the drama. Each HistoryBean mapped runs one database
                        // lookup on the calling thread.
                        isCollect = AppDatabase.getInstance(AppContextHolder.getContext())
                            .cacheDao()
                            .getCollect(item.dramaId) != null
                    }
                }
            }
        }
    }
}

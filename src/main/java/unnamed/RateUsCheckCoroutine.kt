package unnamed

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import java.util.HashMap

/**
 * Evaluates the criteria for showing the Rate Us dialog and stores the result in [RateSource.source].
 *
 * Checks in order: five consecutive fully watched episodes, watch history of 80% or more,
 * watch history of 10% or more, then the given flags.
 *
 * @property detailItem The drama currently being watched.
 * @property progressMap Map of episode index to watch percentage.
 */
internal class RateUsCheckCoroutine(
    private val detailItem: DetailItemForPlay,
    private val rateState: RateSource,
    private val progressMap: HashMap<Int, Int>,
    private val firstEpisode: Boolean,
    private val autoPlay: Boolean,
    private val noHistory: Boolean,
    private val lastEpisode: Boolean,
    private val reachedEnd: Boolean
) {

    fun run() {
        // If no criterion matches, condition stays -1.
        RateSource.source = -1
        RateSource.dramaInfo = DramaInfo(detailItem.drama_id, detailItem.drama_title)

        // The first match wins, so the order of these checks is their priority.
        if (checkFiveConsecutive()) {
            RateSource.source = 0
            return
        }
        val percent = checkHistoryPercent(detailItem.drama_id)
        if (percent >= 80) {
            RateSource.source = 2
            return
        } else if (percent >= 10) {
            RateSource.source = 1
            return
        } else if (firstEpisode) {
            RateSource.source = 3
            return
        } else if (autoPlay) {
            RateSource.source = 4
            return
        } else if (noHistory) {
            RateSource.source = 5
            return
        } else if (lastEpisode) {
            RateSource.source = 6
            return
        } else if (reachedEnd) {
            RateSource.source = 7
            return
        }
    }

    /**
     * Checks whether five consecutive episodes have reached 100%.
     */
    private fun checkFiveConsecutive(): Boolean {
        try {
            // Neighbours are taken in ascending key order. For example, keys 3,4,5,6,7
            // listed in that order, each at 100, match.
            val chapterKeys = progressMap.keys.sorted()
            if (chapterKeys.size < 5) return false

            // The last start index is size - 5, so i + 4 stays in range. For example, with 7 keys,
            // i runs over 0..2.
            for (i in 0..(chapterKeys.size - 5)) {
                val isConsecutive = chapterKeys[i + 1] == chapterKeys[i] + 1 &&
                        chapterKeys[i + 2] == chapterKeys[i] + 2 &&
                        chapterKeys[i + 3] == chapterKeys[i] + 3 &&
                        chapterKeys[i + 4] == chapterKeys[i] + 4
                if (isConsecutive) {
                    val all100 = (0..4).all { j ->
                        progressMap[chapterKeys[i + j]] == 100
                    }
                    if (all100) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            Logger.log("RateusUtil", "checkFiveConsecutive: ${e.message}")
        }

        return false
    }

    /**
     * Queries watch history for the given drama and returns the watch percentage, or 0 on failure.
     */
    private fun checkHistoryPercent(dramaId: String): Int {
        try {
            val dao = AppDatabase.getInstance(AppContextHolder.getContext()).historyDao()
            // This runs the query blocking on the calling thread.
            val item = dao.getDramaChapterCount(dramaId)
            if (item != null) {
                // Integer division truncates, so 7 of 9 gives 77. A zero latestChapters throws,
                // and that is caught as 0.
                return item.watchedChapterCount * 100 / item.latestChapters
            }
        } catch (e: Exception) {
        }
        return 0
    }

}

package com.zenvovia.happy.look.database

/** The history table: what was watched, one row per drama and chapter. */
interface HistoryDao {
    fun insert(bean: HistoryBean)

    /** The latest row of each drama, newest first, up to 15. */
    fun queryHistory(): List<HistoryBean>

    /** The latest row of each drama, newest first, 10 a page from offset. */
    fun queryHistoryByPage(offset: Int): List<HistoryBean>

    /** The latest row of each drama, newest first, all of them. */
    fun getAll(): List<HistoryBean>

    /**
     * Per drama the latest row watched past 5% and not past 80% of its episodes, newest first, up
     * to 4.
     */
    fun queryContinueWatching(): List<HistoryBean>
    /** How far the history's episodes were watched: progress over length, averaged over the rows with a length (0 when none). */
    fun getCompletionRate(): Float
    /** One drama's watched chapters, with its latest row's chapter (null when none). */
    fun getChapterCount(dramaId: String): unnamed.DramaChapterCountBean?
}

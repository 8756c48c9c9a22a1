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
    /** How far the dramas were watched: per drama the episodes' progress over length summed over its episode count, averaged over the dramas. */
    fun getCompletionRate(): Float

    /** One drama's watch record: episodes watched, the newest history row's chapter and time, its length. */
    fun getDramaChapterCount(dramaId: String): unnamed.DramaChapterCountBean?
}

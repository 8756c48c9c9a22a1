package unnamed

/**
 * One drama's watch record from the history and watched tables: how many distinct chapters were
 * watched, and the latest chapter played (the queries in DatabaseQueryBlock/RoomQueryLambda).
 */
data class DramaChapterCountBean(
    val dramaId: String? = null,
    val watchedChapterCount: Int = 0,
    val latestPlayTime: Long = 0,
    val latestChapterId: String? = null,
    val latestChapterIndex: Int = 0,
    val latestChapters: Int = 0
)

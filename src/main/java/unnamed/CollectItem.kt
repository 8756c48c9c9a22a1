package unnamed

/**
 * A My List row, built from a CollectBean or a HistoryBean by PlayHistoryViewModel.toPlayState.
 * isSelected marks it in the list's selection mode.
 */
data class CollectItem(
    var dramaId: String = "",
    var chapterId: String = "",
    var dramaTitle: String = "",
    var dramaCover: String = "",
    var chapterName: String = "",
    var chapters: Int = 0,
    var chapterIndex: Int = 0,
    var progress: Long = 0L,
    var lastPlayTime: Long = 0L,
    var isCollect: Boolean = false,
    var minChapterIndex: Int = 0,
    var isSelected: Boolean = false,
)

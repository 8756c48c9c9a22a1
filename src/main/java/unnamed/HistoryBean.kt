package unnamed

/**
 * progress is the only var, so playback position can be updated on an existing instance while
 * every other field stays fixed.
 */
data class HistoryBean(
    val drama_id: String,
    val chapter_id: String,
    val drama_title: String,
    val drama_cover: String,
    val chapter_name: String,
    val chapters: Int,
    val chapter_index: Int,
    var progress: Long,
    val total_progress: Long,
    val last_play_time: Long,
    val chapter_desc: String,
    val preview_end_time: Long,
    val min_chapter_index: Int
)

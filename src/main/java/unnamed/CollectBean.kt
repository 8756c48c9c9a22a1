package unnamed

/**
 * Equality, hashCode and copy cover all ten fields, including progress and last_play_time.
 */
data class CollectBean(
    val drama_id: String,
    val chapter_id: String,
    val drama_title: String,
    val drama_cover: String,
    val chapter_name: String,
    val chapters: Int,
    val chapter_index: Int,
    val progress: Long,
    val last_play_time: Long,
    val min_chapter_index: Int
)

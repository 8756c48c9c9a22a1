/*
 * Holds one chapter's watch and unlock flags and its watched time.
 */
package unnamed

data class WatchedBean(
    val drama_id: String,
    val chapter_id: String,
    val isWatch: Boolean,
    val isUnLock: Boolean,
    var watchedTime: Long,
)

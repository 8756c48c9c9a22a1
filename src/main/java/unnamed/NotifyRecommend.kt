package unnamed

/** A row of the notify_recommend table: a drama the stay notification recommends. */
data class NotifyRecommend(
    val dramaId: String,
    val chapterId: String,
    val dramaTitle: String,
    val chapterDesc: String,
    val dramaCover: String
)

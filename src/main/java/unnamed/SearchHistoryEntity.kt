package unnamed

/** A row of the search_history_info table: a searched text and when it was last searched. */
data class SearchHistoryEntity(val text: String, val updateTime: Long)

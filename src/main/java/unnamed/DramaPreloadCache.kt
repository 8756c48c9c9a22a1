package unnamed

/** A row of the drama_preload_cache table: when a drama's episodes were last cached ahead. */
data class DramaPreloadCache(val dramaId: String, val lastCacheTime: Long)

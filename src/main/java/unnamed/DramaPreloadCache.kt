package unnamed

/** A row of the drama_preload_cache table: when a drama's first episode was last cached. */
data class DramaPreloadCache(val dramaId: String, val lastCacheTime: Long)

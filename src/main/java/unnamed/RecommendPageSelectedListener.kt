package unnamed

/** Told which recommend carousel page came to rest, with that page's holder. */
interface RecommendPageSelectedListener {
    suspend fun onPageSelected(position: Int, holder: EpisodeHolderRef)
}

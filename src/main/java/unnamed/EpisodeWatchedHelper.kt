package unnamed

/**
 * The watch records kept in memory: EpisodeWatchedRefresh (EpisodeWatchedRefresh.kt) puts a
 * drama's record here after it is played, and the Home list reads watchedMap to show each drama's
 * progress.
 */
object EpisodeWatchedHelper {
    @JvmStatic
    val watchedChapters: MutableList<DramaChapterCountBean?> = mutableListOf()

    @JvmStatic
    var watchedMap: Map<String?, DramaChapterCountBean?>? = null
}

/*
 * Reloads one drama's watch progress from the history DAO on the calling thread. It replaces any
 * cached bean with the same dramaId in EpisodeWatchedHelper.watchedChapters, then rebuilds
 * watchedMap from that whole list.
 */
package unnamed

import com.zenvovia.happy.look.database.AppDatabase

/**
 * 从数据库读取剧集的观看进度并更新缓存
 * @props did 剧集id
 */
class EpisodeWatchedRefresh(private val did: String) {
    /**
     * Blocks the caller on a read-only query.
     */
    fun refresh() {
        val dao = AppDatabase.getInstance(AppContextHolder.getContext()).historyDao()
        // 查询该剧集的观看进度
        val chapterCountBean = dao.getDramaChapterCount(did)
        Logger.log("EpisodeWatchedHelper", "chapterCountBean : $chapterCountBean")

        // When the query finds nothing, the list stays as it was, but watchedMap is still rebuilt
        // below.
        if (chapterCountBean != null) {
            val index = chapterCountBean.dramaId

            if (index != null) {
                // Removing every earlier bean with this dramaId first means the add below leaves
                // exactly one entry for it.
                if (EpisodeWatchedHelper.watchedChapters.mapNotNull { it?.dramaId }.toSet().contains(index)) {
                    EpisodeWatchedHelper.watchedChapters.removeAll { it?.dramaId == index }
                }

                EpisodeWatchedHelper.watchedChapters.add(chapterCountBean)

            }
        }

        // associateBy keeps the last element for each key, and beans with a null dramaId all fall
        // under the null key.
        EpisodeWatchedHelper.watchedMap =
            EpisodeWatchedHelper.watchedChapters.associateBy {
                it?.dramaId
            }

        Logger.log("EpisodeWatchedHelper", "update : ${EpisodeWatchedHelper.watchedMap}")
    }
}

/*
 * Reads the watched rows of the current drama from the database and refills the activity's watched
 * and unlocked chapter_id sets. It then sets a cover, a watched flag and an unlock flag on each
 * entry of the activity's episode list, using those sets and a remote config value.
 */
package unnamed

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB


/**
 * [EpisodeStateLoader] 负责从数据库加载该剧集已观看 / 已解锁的 chapter_id 集合，
 * 并将这些状态写入剧集列表中对应的条目。
 */
class EpisodeStateLoader(private val activity: DramaDetailActivityForB) {

    /**
     * 从 DB 加载观看/解锁记录，写入剧集列表中每一项的 chapter_cover / watched / unlock 字段。
     */
    suspend fun load() {
        val appContext = activity
        val watchedDao = AppDatabase.getInstance(appContext).watchedDao()
        val dramaId = activity.dramaInfoItem.drama_id
        // 只读查询该剧集的观看记录，不开启事务
        val dbListForAll = watchedDao.queryByDrama(dramaId)

        // Clearing before addAll replaces results from any earlier load. toSet collapses duplicate
        // chapter_ids.
        val watchedIds = dbListForAll.filter { it.isWatch }.map { it.chapter_id }.toSet()
        activity.mDbListForWatched.clear()
        activity.mDbListForWatched.addAll(watchedIds)
        val unlockedIds = dbListForAll.filter { it.isUnLock }.map { it.chapter_id }.toSet()
        activity.mDbListForUnlocked.clear()
        activity.mDbListForUnlocked.addAll(unlockedIds)

        for (i in activity.mEpisodeList.indices) {
            activity.mEpisodeList.getOrNull(i)?.run {
                // An empty first_frame falls back to the drama's cover.
                this.chapter_cover =
                    if (this.first_frame.isNotEmpty()) this.first_frame else activity.dramaInfoItem.drama_cover
                this.watched = watchedIds.contains(this.chapter_id)
                val isNoAdSite = AppLogger.getConfigValue(RemoteConfigKey.Episode_1_Ads_EXP_1204) == "1_On_1"
                // 非 "1_On_1" 分组时，偶数下标的剧集也视为已解锁
                this.unlock = if (isNoAdSite) {
                    unlockedIds.contains(this.chapter_id)
                } else {
                    // For example, indices 0 and 2 end up unlocked with no database row, while
                    // index 1 is unlocked only if its chapter_id is in unlockedIds.
                    unlockedIds.contains(this.chapter_id) || i % 2 == 0
                }
            }
        }
    }
}

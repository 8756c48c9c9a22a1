/*
 * Builds recommendation entries from the history table's continue-watching rows. Chapter and drama
 * fields are copied, and the remaining fields are filled with blanks, zeros, empty lists and the
 * tag "ad". When at least one row exists, it also stores the current time under enter_splash_time,
 * in preferences named after the package.
 */
package unnamed

import android.content.Context

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.utils.recommend.PopularRecommend

import java.util.ArrayList

/**
 * 启动页广告缓存加载器
 * 负责从本地数据库读取缓存记录并转换为推荐数据
 */
class SplashAdCacheLoader {

    /**
     * 从缓存中加载推荐数据
     *
     * @return 缓存的推荐数据列表，如果获取失败则返回null
     */
    fun loadCachedAds(): ArrayList<PopularRecommend>? {
        // Any exception thrown while querying, mapping or writing preferences yields null, while
        // having no rows yields an empty list, so callers can tell the two apart.
        return try {
            // 从本地数据库读取缓存记录
            val dao = AppDatabase.getInstance(AppContextHolder.getContext()).historyDao()
            var list = dao.queryContinueWatching()
            val result = ArrayList<PopularRecommend>()
            list.forEach {
                result.add(
                    PopularRecommend(
                        it.chapterId,
                        it.chapterIndex,
                        it.chapters,
                        it.chapterDesc,
                        it.dramaCover,
                        it.dramaId,
                        "",
                        it.dramaTitle,
                        "",
                        0,
                        0,
                        "",
                        ArrayList(),
                        ArrayList(),
                        ArrayList(), "ad"
                    )
                )
            }
            // An empty result leaves any previously stored enter_splash_time unchanged.
            if (result.isNotEmpty()) {
                // 有缓存数据时记录当前时间
                val currentTimeMillis = System.currentTimeMillis()
                val sharedPreferences = AppContextHolder.getContext().getSharedPreferences(
                    AppContextHolder.getContext().getPackageName(), Context.MODE_PRIVATE
                )
                sharedPreferences.edit().putLong("enter_splash_time", currentTimeMillis)
                    .apply()
            }
            // 返回缓存的数据
            result
        } catch (e: Exception) {
            // 如果加载缓存时出错，返回null
            null
        }
    }
}

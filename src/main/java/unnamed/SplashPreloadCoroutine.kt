/*
 * Decides at splash time whether to show a recommendation dialog. When the daily counter equals 1,
 * it stamps the splash entry time and exits early. Otherwise it clears the shown flag, gets ads
 * from the recommend manager when preload is on or from a cached loader on IO, and shows the
 * dialog with them. Null or empty results and any exception fire nextShowCallback with "next_show"
 * instead.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun splashPreload(appLifecycleScope: LifecycleCoroutineScope, activity: Activity) {
    try {
        val old_user_count = AppUtils5.getDailyInt("new_drama_recommend_today_show")
        // On the count-1 path the callback fires only if the new-drama dialog isn't marked shown;
        // the splash time is recorded either way.
        if (old_user_count == 1) {
            if (!PopularRecommendManager.isNewDramaShown) {
                PopularRecommendManager.nextShowCallback?.invoke("next_show")
            }
            val now = System.currentTimeMillis()
            val sharedPreferences = AppContextHolder.getContext()
                .getSharedPreferences(AppContextHolder.getContext().packageName, 0)
            sharedPreferences.edit().putLong("enter_splash_time", now).apply()
            return
        } else PopularRecommendManager.isNewDramaShown = false

        // Only the preload branch records enter_splash_time; the cache branch does not.
        val rawAds = if (AppConfig.isPreloadEnabled()) {
            val now = System.currentTimeMillis()
            val sharedPreferences = AppContextHolder.getContext()
                .getSharedPreferences(AppContextHolder.getContext().packageName, 0)
            sharedPreferences.edit().putLong("enter_splash_time", now).apply()
            PopularRecommendManager.loadRecommendList(appLifecycleScope)
        } else {
            withContext(Dispatchers.IO) {
                SplashAdCacheLoader().loadCachedAds()
            }
        }
        val flag = rawAds == null || rawAds.isEmpty()
        if (flag) {
            PopularRecommendManager.nextShowCallback?.invoke("next_show")
            return
        }
        PopularRecommendManager.showRecommendDialog(activity, rawAds)
    } catch (e: Exception) {
        PopularRecommendManager.nextShowCallback?.invoke("next_show")
    }
}

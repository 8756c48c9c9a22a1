/*
 * Maps a kind number to one deferred task over target. The tasks build a list adapter from a
 * fragment or activity, derive a pixel size from screen width, restart the app from the language
 * screen, or iterate an array. Each invoke recomputes its result, and IterableSource kind 5 reads
 * target back as an array.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.language.LanguageActivity
import com.zenvovia.happy.look.ui.media3play.detail.DetailMedia3PlayViewPage
import com.zenvovia.happy.look.ui.media3play.feedlist.ListMedia3PlayViewPage

/**
 * Runs one of many deferred computations chosen by kind; target must have the type that kind casts
 * it to, or invoke throws ClassCastException. The kinds over library internals (Room, OkHttp,
 * lifecycle, kotlinx-serialization) and over classes no file holds are in
 * BannerLazyInitializerLibraryParts (left out).
 */
class BannerLazyInitializer(val target: Any?, val kind: Int) :
    Function0<Any?> {
    /**
     * Kinds not matched below, such as 2 or 30, fall through to the RecommendFragment branch and
     * throw unless target is that fragment.
     */
    override fun invoke(): Any? =
        when (kind) {
            1 -> (target as Array<*>).iterator()
            5 -> (target as DetailMedia3PlayViewPage).context.resources.displayMetrics.widthPixels
            // Sizes are a fraction of screen width truncated by toInt: at 1080 px, kind 9 gives
            // 270 and kind 17 gives 309, since 309.96 rounds down.
            9 -> ((target as DramaListAdapter).activity.resources.displayMetrics.widthPixels * 0.25f).toInt()
            12 -> DramaListAdapter2((target as DubbedTabFragment).mContext as FragmentActivity)
            13 -> ((target as DramaListAdapter2).activity.resources.displayMetrics.widthPixels * 0.21f).toInt()
            14 -> HomeListAdapter((target as HomeFragment).requireActivity())
            15 -> DramaListAdapter2((target as BestTabFragment).requireActivity())
            16 -> ((target as HomeListAdapter).activity.resources.displayMetrics.widthPixels * 0.1389f).toInt()
            17 -> ((target as DramaAdapter).activity.resources.displayMetrics.widthPixels * 0.287f).toInt()
            19 -> {
                val sharedPreferences: SharedPreferences =
                    AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, 0)
                // Order matters here: the flag is set first, then finishAffinity clears this task,
                // then SplashActivity starts with the restart extra.
                sharedPreferences.edit().putBoolean("language_choose_show", true).apply()
                val v1 = target as LanguageActivity
                v1.finishAffinity()
                v1.startActivity(
                    Intent(v1, SplashActivity::class.java).apply {
                        putExtra("restart_by_language_set", true)
                    }
                )
            }
            20 -> (target as ListMedia3PlayViewPage).context.resources.displayMetrics.widthPixels
            21 -> CollectionListAdapter((target as DramaListFragment).requireActivity())
            26 -> ((target as RankContentAdapter).activity.resources.displayMetrics.widthPixels * 0.27f).toInt()
            else -> DramaListAdapter4((target as RecommendFragment).requireActivity())

        }
}

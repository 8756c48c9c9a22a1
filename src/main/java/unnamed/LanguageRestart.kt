package unnamed

import android.content.Intent
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.language.LanguageActivity

/**
 * After a language is applied (ContentFragment.pagerAdapter; BannerLazyInitializer's kind 19 as its
 * own class): marks the language as chosen and restarts the app from the splash in it.
 */
class LanguageRestart(private val activity: LanguageActivity) : () -> Unit {
    override fun invoke() {
        // apply only queues the disk write, so it may not be on disk when the restart begins.
        PrefsUtils.getPreferences().edit().putBoolean("language_choose_show", true).apply()
        // Clears every activity in this task so the new Splash instance starts with the new
        // language.
        activity.finishAffinity()
        activity.startActivity(
            // The extra lets SplashActivity tell a language restart from a normal launch.
            Intent(activity, SplashActivity::class.java).putExtra("restart_by_language_set", true)
        )
    }
}

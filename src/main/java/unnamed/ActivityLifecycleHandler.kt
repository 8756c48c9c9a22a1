/*
 * Applies the activity locale on creation when mode is 0, and otherwise reports notification
 * opt-in when the home or drama detail page resumes. In mode 0 each created activity has its
 * locale checked against the language and country saved in the package-named shared preferences.
 * If no language is saved, the activity falls back to English when the system language is not in
 * the app's language list. In any other mode, resuming the home or drama detail page logs the
 * notification event at most once while its saved flag stays true, and clears
 * NotificationRetention.notifyFrom each time.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.teltavik.estory.free.reader.dreame.gp.us.R

import java.util.Arrays
import java.util.Locale

/**
 * mode 为 0 时在页面创建时应用语言设置，否则在首页/短剧详情页恢复时上报通知开启结果。
 */
class ActivityLifecycleHandler(val mode: Int):
    Application.ActivityLifecycleCallbacks {
    private fun localeOnDestroyed(activity: Activity) {}
    private fun localeOnPaused(activity: Activity) {}
    private fun localeOnResumed(activity: Activity) {}
    private fun localeOnSaveInstanceState(activity: Activity, outState: Bundle?) {}
    private fun localeOnStarted(activity: Activity) {}
    private fun localeOnStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (mode == 0) {
            val sp = AppContextHolder.getContext().getSharedPreferences(
                AppContextHolder.getContext().packageName, Context.MODE_PRIVATE
            )
            val currentLanguage =
                sp.getString("locale_language", "")
            val temp =
                AppContextHolder.getContext().getSharedPreferences(
                    AppContextHolder.getContext().packageName, Context.MODE_PRIVATE
                )
            val currentCountry =
                temp.getString("locale_country", "")
            // The saved pair is used only when both language and country are non-empty. A saved
            // language with an empty country matches neither this branch nor the else branch, so
            // no locale is applied.
            if (!TextUtils.isEmpty(currentLanguage) && !TextUtils.isEmpty(
                    currentCountry
                )
            ) {
                val oldLocal = activity.currentLocale()
                val oldLanguage = oldLocal!!.language
                val oldCountry = oldLocal.country
                val sysTemp = AppContextHolder.getContext().getSharedPreferences(
                    AppContextHolder.getContext().packageName, Context.MODE_PRIVATE
                )
                // sysLanguage and sysCountry read the same two keys as above, so the check
                // compares the activity's current locale with the saved pair. For example, saved
                // fr/FR against an activity in en/US applies fr_FR, while an activity already in
                // fr/FR is left alone.
                val sysLanguage =
                    sysTemp.getString("locale_language", "")
                val sysSp = AppContextHolder.getContext().getSharedPreferences(
                    AppContextHolder.getContext().packageName, Context.MODE_PRIVATE
                )
                val sysCountry =
                    sysSp.getString("locale_country", "")
                //如果用户选了其他语言
                if (!oldLanguage.equals(sysLanguage) || !oldCountry.equals(
                        sysCountry
                    )
                ) {
                    //应用用户选择语言
                    activity.applyLocale(
                        Locale(
                            currentLanguage, currentCountry
                        )
                    )
                }
            } else if (TextUtils.isEmpty(currentLanguage)) {
                val currentSystemLan: String?
                var needEn = true
                try {
                    val appContext = DramaApplication.appContext
                    // Double-checked creation of the shared LocaleManager, which is bound to the
                    // application context, so only one instance is stored even if several threads
                    // get here at once.
                    if (LocaleManager.instance == null) {
                        synchronized(LocaleManager::class.java) {
                            if (LocaleManager.instance == null) {
                                val manager = LocaleManager(0)
                                manager.context = appContext.applicationContext
                                LocaleManager.instance = manager
                            }
                        }
                    }
                    val localeManager = LocaleManager.instance!!
                    val managerContext = localeManager.context
                    // The system locale comes from the first entry of the locale list on API 24+
                    // and from the older single locale field below it. A failure gives null, which
                    // makes the !! below throw into the outer catch and so forces English.
                    val systemLocale: Locale? = try {
                        if (Build.VERSION.SDK_INT >= 24) {
                            LocaleListUtils.firstLocale(managerContext.resources.configuration.locales)
                        } else {
                            managerContext.resources.configuration.locale
                        }
                    } catch (e: Exception) {
                        null
                    }
                    currentSystemLan = systemLocale?.language
                    // The system language is lowercased before the lookup. For example, "de"
                    // missing from languages_key leaves needEn true and applies en_us, while a
                    // listed language keeps the system locale.
                    needEn = !Arrays.asList(
                        *appContext.resources.getStringArray(R.array.languages_key)
                    ).contains(currentSystemLan!!.lowercase(Locale.getDefault()))
                } catch (e: java.lang.Exception) {}
                if (needEn) {
                    activity.applyLocale(Locale("en", "us"))
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // In mode 0 this instance only handles creation, so resumes are ignored.
        if (mode == 0) {
            return
        }
        if (activity is AppCompatActivity) {
            // 仅处理首页和短剧详情页
            if (activity is MainActivity || activity is DramaDetailActivityForB) {
                if (NotificationRetention.isNotificationEnabled(activity)) {
                    if (!TextUtils.isEmpty(NotificationRetention.notifyFrom)) {
                        val sp = AppContextHolder.getContext().getSharedPreferences(
                            AppContextHolder.getContext().packageName, Context.MODE_PRIVATE
                        )
                        val notifyOpenEnable = sp.getBoolean("notify_open_enable", false)
                        // The notify_open_enable flag is saved right after logging, so the success
                        // event is sent at most once while that flag stays true.
                        if (!notifyOpenEnable) {
                            EventTracker.getInstance().logEventWithParams(
                                "notify_retention_popup_open_success",
                                mapOf(
                                    Pair(
                                        "from", NotificationRetention.notifyFrom
                                    )
                                )
                            )
                            val temp = AppContextHolder.getContext().getSharedPreferences(
                                AppContextHolder.getContext().packageName, Context.MODE_PRIVATE
                            )
                            temp.edit().putBoolean("notify_open_enable", true).apply()
                        }
                    }
                }
                // Cleared on every resume of these two pages, even when notifications are off, so
                // a later resume cannot report with an old source.
                NotificationRetention.notifyFrom = ""
            }
        }

    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

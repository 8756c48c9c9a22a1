/*
 * Handles visitor login and saves the session it returns. loginAsVisitor sends the AppsFlyer id to
 * NetService.loginAnonymously. On code 0 with data, it passes the user to saveUserSession and logs
 * login_success. On any other code, it logs login_failed and can launch VisitorLoginFailedBlock on
 * the holder's lifecycle. saveUserSession stores the user, tags AppLog with the user id, resets
 * the app component and saves the base URL.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.login.UserResBean
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UserSessionManager {

    /** The scope the splash starts the visitor login on (ConfigLoadCoroutine); it outlives the activity. */
    val lazyScope = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    val lazyService by lazy {
        ServiceLocator.getEntryPoint(
            AppContextHolder.getContext(), NetServiceEntryPoint::class.java
        )
    }

    /**
     * 游客登录
     */
    suspend fun loginAsVisitor(holder: CompositeHolder?): Unit {
        val isDebug = DramaApplication.sdkFlag
        val context = AppContextHolder.getContext()
        val service = (ServiceLocator.getEntryPoint(context, NetServiceEntryPoint::class.java) as AppComponent)
            .netServiceProvider.get() as NetService
        val prefs = context.getSharedPreferences(context.packageName, 0)
        // A missing or empty saved afid falls back to the SDK's current AppsFlyer UID; if that is
        // null too, the request sends an empty string.
        var afid: String? = prefs.getString("last_save_afid", "")
        if (afid == null || afid.isEmpty()) {
            afid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        }
        val loginReq = NetService.ReqLogin(afid = afid ?: "", token = "")
        val response = service.loginAnonymously(loginReq)
        // Code 0 with null data matches neither branch below, so there is no session save and no
        // failure event.
        val userData = response.data?.takeIf { response.code == 0 }
        if (userData != null) {
            saveUserSession(userData)
            EventTracker.getInstance().logEventWithParams(
                "login_success", mapOf("from" to "Visitor")
            )
            val isDebug = DramaApplication.sdkFlag
        }
        val error = response.takeIf { it.code != 0 }
        if (error != null) {
            val code = response.code
            val isDebug = DramaApplication.sdkFlag
            EventTracker.getInstance().logEventWithParams(
                "login_failed",
                mapOf(
                    "from" to "Visitor",
                    "reson" to response.msg.toString()
                )
            )
            if (holder != null) {
                // The holder wraps the splash; only its lifecycle is needed here. Anything that is no
                // LifecycleOwner throws ClassCastException.
                val activity = holder.wrapped as LifecycleOwner
                // Because it runs on lifecycleScope, the block is cancelled if that lifecycle is
                // destroyed.
                activity.lifecycleScope.launch(block = VisitorLoginFailedBlock(2, null))
            }
        }
    }

    companion object {

        @Volatile
        private var INSTANCE: UserSessionManager? = null

        /**
         * The volatile read skips the lock once the instance is set. The second check inside
         * synchronized stops two threads from each creating an instance.
         */
        fun getInstance(): UserSessionManager = INSTANCE ?: synchronized(this) {
            INSTANCE ?: UserSessionManager().also { INSTANCE = it }
        }

        /**
         * 保存用户信息（缓存、AppLog设置等）
         */
        fun saveUserSession(userBean: UserResBean) {
            ServiceLocator.saveUser(userBean)
            val uid = userBean.id

            AppLog.setHeaderInfo(hashMapOf<String, Any>("malo_drama_userid" to uid))

            val isDebug = DramaApplication.sdkFlag
            AppContextHolder.component().reset()

            val context = AppContextHolder.getContext()
            // These are the package-named preferences that loginAsVisitor reads last_save_afid
            // from; the base URL is written with apply, asynchronously.
            val prefs = context.getSharedPreferences(context.packageName, 0)

            // 保存 base url
            prefs.edit().putString("SP_KEY_BASE_URL", BackendHost.url("https://api.drama-host.example/")).apply()
        }
    }
}

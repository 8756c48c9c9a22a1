/*
 * Intercepts outgoing HTTP requests to make sure each carries a session token header. Login calls
 * and requests that already hold a token pass straight on; a missing, empty or literal "null"
 * token sends the request into a blocking coroutine path. The retry path reuses a token another
 * caller may have stored, otherwise logs in anonymously with a saved or SDK-supplied install id,
 * stores the session and resends the request with the new token. When login fails, the caller gets
 * a locally built 401 response instead of a network reply.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.ResponseBody.Companion.toResponseBody

class LoginInterceptor : Interceptor {

    val loginMutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()

        // Any URL containing "login", in the path or query, bypasses the token check, which keeps
        // the login call itself from looping back here.
        if (originRequest.url.toString().contains("login")) {
            return chain.proceed(originRequest)
        }

        val header: String? = originRequest.headers["X-SESSION-TOKEN"]

        // The literal string "null" counts as missing because a token built from a null value with
        // toString() produces exactly that text.
        if (TextUtils.isEmpty(header) || "null".equals(header)) {
            // The chain is cast to the concrete OkHttp chain type, so this path only works with
            // chains OkHttp itself supplies.
            return runBlocking(Dispatchers.IO) {
                interceptLocked(originRequest, chain as RealInterceptorChain)
            }
        }
        return chain.proceed(originRequest)
    }

    /**
     * Returns the response of the resent request, or a synthetic 401 when anonymous login does not
     * produce session data.
     */
    suspend fun retryWithLogin(originRequest: Request, chain: Interceptor.Chain): Response {
        // 双重验证，避免别人已经刷新成功
        val sessionToken = ServiceLocator.currentUser()?.sessionToken
        // A stored non-empty token means a session already exists, so it is reused and the
        // original method and body are kept.
        if (sessionToken != null && !TextUtils.isEmpty(sessionToken)) {
            val newRequest: Request = chain.request()
                .newBuilder()
                .header("X-SESSION-TOKEN", sessionToken)
                .method(originRequest.method, originRequest.body)
                .build()
            return chain.proceed(newRequest)
        }

        // The network service is fetched through the dependency entry point because an interceptor
        // is not injected itself.
        val service = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java)
            as AppComponent).netServiceProvider.get() as NetService

        // Preferences file is named after the package; an id saved there takes priority over
        // asking the SDK.
        val preferences = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
        var afID: String? = preferences.getString("last_save_afid", "")
        // Both null and empty saved values fall back to the SDK id, and a null SDK id becomes an
        // empty string.
        if (afID == null || afID.isEmpty()) {
            afID = AppsFlyerLib.getInstance().getAppsFlyerUID(AppContextHolder.getContext()) ?: ""
        }

        val reqLogin = NetService.ReqLogin(afid = afID, token = "")
        val response = service.loginAnonymously(reqLogin)

        // Data is used only when the response code is 0; any other code, or a null data field,
        // ends in the 401 below.
        val bean = response.takeIf { response.code == 0 }?.data
        if (bean != null) {
            UserSessionManager.saveUserSession(bean)
            // If the saved session still has no token, the header becomes "null", which the
            // intercept check above treats as missing.
            val newRequest: Request = chain.request()
                .newBuilder()
                .header("X-SESSION-TOKEN", ServiceLocator.currentUser()?.sessionToken.toString())
                .method(originRequest.method, originRequest.body)
                .build()

            Log.e("LoginInterceptor", "reset Request")

            return chain.proceed(newRequest)
        }

        return buildUnauthorizedResponse(originRequest)
    }
    /**
     * The body mirrors the server's JSON envelope with code 401, so callers parsing that envelope
     * see a failure code rather than a parse error.
     */
    fun buildUnauthorizedResponse(request: Request): Response {
        val JSON = "application/json; charset=utf-8".toMediaType()
        // 构造一个 401 响应
        val unauthorizedBody = "{\"code\":401,\"data\":{},\"msg\":\"\"}".toResponseBody(JSON)
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(401)                     // 设置 HTTP 状态码为 401
            .message("Unauthorized")       // 消息文本
            .body(unauthorizedBody)
            .build()
    }
}

/*
 * Checks the JSON body of each successful response for an expired-session code and, when one is
 * found, gets a new session and replays the request with a fresh X-SESSION-TOKEN header. A
 * refresh-token call is tried first. If that call returns code 1, an anonymous login follows. Both
 * calls go through a second NetService that is built on first use. When no new session is
 * obtained, the caller gets the original response.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http.promisesBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TokenInterceptor : Interceptor {
    /**
     * Built on the first refresh and then reused; its client adds HeadersInterceptor and logging
     * but not this interceptor, so the refresh and login calls are not inspected here.
     */
    var netService: NetService? = null
    val mutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val url = req.url

        // The request always goes out unchanged; the response is inspected only afterwards.
        val res = chain.proceed(req)
        var responseBodyString: String?

        if (!res.isSuccessful) {
            return res
        }

        try {
            var needRefreshToken = false
            val requestCode: String = url.toString()
            if (res.promisesBody()) {
                val responseBody = res.body
                val source = responseBody!!.source()
                // Buffers the whole body; reading from a clone of the buffer leaves the original
                // bytes for the caller to read.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer
                val content = buffer.clone()
                responseBodyString = content.readString(Charsets.UTF_8)

                // A body that is not a JSON object throws here; the catch below logs it and the
                // original response is returned.
                val json = Gson().fromJson(responseBodyString, JsonObject::class.java)
                if (json.has("code")) {
                    val code = json.getAsJsonPrimitive("code").asInt
                    // For example, code 20 from any URL triggers a refresh, but code 1 does so
                    // only on the refresh_token endpoint.
                    if (code == 20 || code == 10) {
                        needRefreshToken = true
                    } else if (requestCode.contains("/login/refresh_token") && code == 1) {
                        needRefreshToken = true
                    }
                }

                if (needRefreshToken) {
                    val realChain = chain as RealInterceptorChain
                    // Blocks the calling OkHttp thread until the suspend refresh and replay
                    // complete.
                    return runBlocking(Dispatchers.IO) {
                        retryWithNewToken(req, realChain, res)
                    }
                }
                return res.newBuilder().build()
            }
        } catch (e: Exception) {
            // Network errors are passed on to the caller.
            if (e is IOException) {
                res.close()
                throw e
            }
            e.printStackTrace()
        }

        // Also reached when the response promises no body.
        return res
    }

    /**
     * Returns the replayed response when a new session was saved; otherwise returns a copy of the
     * original response.
     */
    suspend fun retryWithNewToken(req: Request, chain: Interceptor.Chain, res: Response): Response {
        Log.e(TAG, "isTokenExpired getNewsToken")

        if (netService == null) {
            // Each of the four timeouts is 10 seconds.
            netService = Retrofit.Builder().baseUrl(BackendHost.url("https://api.backend.example/"))
                .client(OkHttpClient.Builder().apply {
                    addInterceptor(HeadersInterceptor())
                    addInterceptor(HttpLoggingInterceptor { message ->
                        if (DramaApplication.sdkFlag) LogUtils.i(message)
                    }.apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    })
                    connectTimeout(10, TimeUnit.SECONDS)
                    readTimeout(10, TimeUnit.SECONDS)
                    writeTimeout(10, TimeUnit.SECONDS)
                    callTimeout(10, TimeUnit.SECONDS)
                }.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NetService::class.java)
        }

        // With no current user or no refresh token, toString sends the text "null".
        val token = ServiceLocator.currentUser()?.refreshToken.toString()
        val resp = netService!!.refreshToken(NetService.RefreshToken(token))
        // Code 0 stores the new session and code 1 falls back to anonymous login; any other code
        // returns the original response.
        if (resp.code == 0) {
            val data = resp.data
            Log.e(TAG, "refreshToken successful")
            // Only non-empty values overwrite the stored fields, so an empty session_token keeps
            // the old one.
            var token = data?.session_token
            if (token != null && !TextUtils.isEmpty(token)) {
                ServiceLocator.currentUser()?.sessionToken = token
            }
            token = data?.session_expired
            if (token != null && !TextUtils.isEmpty(token)) {
                ServiceLocator.currentUser()?.session_expired = token
            }
            ServiceLocator.saveUser(ServiceLocator.currentUser())

            // Keeps the method and body of the request and replaces only the session header with
            // the newly stored token.
            val newRequest = chain.request().newBuilder()
                .header("X-SESSION-TOKEN", ServiceLocator.currentUser()?.sessionToken.toString())
                .method(req.method, req.body).build()
            // Releases the first response before the chain proceeds a second time.
            res.close()
            Log.e(TAG, "reset Request")
            return chain.proceed(newRequest)
        } else if (resp.code == 1) {
            Log.e(TAG, "refreshToken failed,try login")
            val sdkflag = DramaApplication.sdkFlag
            // Prefers the afid last saved in the app's private preferences; if it is empty, the
            // AppsFlyer UID is used, or "" when that is null.
            val afid = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE).getString("last_save_afid", "") ?: ""
            val uid: String = if (afid.isNotEmpty()) {
                // afid 不为空，直接使用
                afid
            } else {
                AppsFlyerLib.getInstance().getAppsFlyerUID(AppContextHolder.getContext()) ?: ""
            }

            val loginResp = netService!!.loginAnonymously(NetService.ReqLogin(
                afid = uid,
                token = ""
            ))
            val data = loginResp.data
            // Both a non-null data and code 0 are required before the user is saved and the
            // request is replayed.
            if (data != null && loginResp.code == 0) {
                Log.e(TAG, "try login successful")
                ServiceLocator.saveUser(data)

                val newRequest = chain.request().newBuilder()
                    .header("X-SESSION-TOKEN", ServiceLocator.currentUser()?.sessionToken.toString())
                    .method(req.method, req.body).build()
                res.close()
                Log.e(TAG, "reset Request")
                return chain.proceed(newRequest)
            }
        }

        // Reached when neither refresh nor login succeeded; the body was already buffered, so the
        // caller can still read it.
        return res.newBuilder().build()
    }

    companion object {
        private val TAG: String? = "TokenInterceptor"
    }

}

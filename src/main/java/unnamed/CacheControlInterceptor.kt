/*
 * Rewrites each response's Cache-Control header. Only a successful response whose JSON body has
 * code 0 keeps the request's cache policy, and all other responses expire at once.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * 自定义拦截器：根据response的code表示判断是否需要缓存
 */
class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val cacheControl = request.cacheControl
        val requestCacheControl = cacheControl.toString()
        val response = chain.proceed(request)

        // 在响应后进行处理
        var code = -1
        // A body that is not JSON throws here and the error is ignored, so code stays -1 and the
        // response gets max-age=0.
        try {
            if (response.isSuccessful) {
                // peekBody buffers a copy of the whole body, so the caller can still read the
                // original.
                val rawJson = response.peekBody(Long.MAX_VALUE).string()
                code = JSONObject(rawJson).optInt("code", -1)
            }
        } catch (e: Exception) {
        }
        val newResponse = if (code == 0) {
            response.newBuilder()
                .header("Cache-Control", requestCacheControl)
                .build()
        } else {
            // 如果服务器返回错误码，立即过期
            response.newBuilder()
                .header("Cache-Control", "public, max-age=0")
                .build()
        }
        return newResponse
    }
}

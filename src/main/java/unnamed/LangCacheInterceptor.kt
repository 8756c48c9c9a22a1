/*
 * Adds the app's language code as a "lang" query parameter to every GET request, then rebuilds the
 * request with its method and body unchanged. It also replaces the response's Cache-Control header
 * with the request's own directives.
 */
package unnamed

import android.text.TextUtils

import okhttp3.Interceptor
import okhttp3.Response

class LangCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val lang = AppConfig.getLanguageCode()
        var url = request.url.toString()
        val method = request.method

        if ("GET".equals(method)) {
            url = request.url.newBuilder()
                .addQueryParameter("lang", lang)
                .build().toString()
        }

        request = request.newBuilder()
            .url(url)
            .method(method, request.body)
            .build()

        val originalResponse = chain.proceed(request)

        // When the request carries no cache directives its CacheControl renders empty, so the
        // response falls back to "public, max-age=0".
        var cacheControlValue = request.cacheControl.toString()
        if (TextUtils.isEmpty(cacheControlValue)) {
            cacheControlValue = "public, max-age=0"
        }
        return originalResponse.newBuilder()
            .header("Cache-Control", cacheControlValue)
            .build()
    }
}

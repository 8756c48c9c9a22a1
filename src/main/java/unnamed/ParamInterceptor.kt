package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.RiskManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the book API's common query parameters (product, risk, country, lang) on each GET that does
 * not carry them yet: kind 0 follows SignInterceptor on the API client, which already adds them;
 * kind 1 is the book-content client, which has no SignInterceptor.
 */
class ParamInterceptor(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET" || request.url.queryParameter("product") != null) {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder()
            .addQueryParameter("product", "estory")
            .addQueryParameter("risk", "${RiskManager.get().riskLevel}")
            .addQueryParameter("country", CountryCodeUtils.getCountryCode())
            .addQueryParameter("lang", CountryCodeUtils.getLang())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

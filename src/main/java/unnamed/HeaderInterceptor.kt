/*
 * Adds the app's standard JSON, session, product, risk, country and language headers to each
 * outgoing OkHttp request, then passes the request on down the chain.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.RiskManager
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // header() replaces any earlier value under the same name, so these values win over
        // headers the caller set.
        builder.header("Accept", "application/json")
        builder.header("Content-Type", "application/json; charset=utf-8")
        // If there is no current user, the template writes the text "null" into this header.
        builder.header("X-SESSION-TOKEN", "${ServiceLocator.currentUser()?.sessionToken}")
        builder.header("X-PRODUCT", "estory")
        builder.header("X-RISK", "${RiskManager.get().riskLevel}")
        builder.header("X-COUNTRY", CountryCodeUtils.getCountryCode())
        builder.header("X-LANG", CountryCodeUtils.getLang())
        // The rebuilt request keeps the caller's method and body.
        builder.method(request.method, request.body)
        return chain.proceed(builder.build())
    }
}

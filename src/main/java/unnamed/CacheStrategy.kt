/*
 * Decides how a request uses one cached response: answer from the cache alone, send the request
 * unchanged without the cache, or send a conditional request that carries a validator taken from
 * the cache. The constructor reads the cached response's timing and validator headers once into
 * public fields. compute() then combines those fields with the request's and the response's
 * CacheControl values and the current clock. Each outcome is a CacheStrategyResult holding a
 * request to send or null, and the cached response or null. Because the fields are vars, changing
 * them between construction and compute() changes the decision.
 */
package unnamed

import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.internal.commonName
import okhttp3.internal.commonValue
import okhttp3.internal.http.toHttpDateOrNull

class CacheStrategy(
    val request: Request,
    val cacheResponse: CachedResponse?,
) {
    /**
     * Copied from the cached response in init; they stay 0 without one, and compute() returns
     * before reading them in that case.
     */
    var sentRequestMillis: Long = 0
    var receivedResponseMillis: Long = 0

    var servedDate: Date? = null
    var servedDateString: String? = null
    var lastModified: Date? = null
    var lastModifiedString: String? = null
    var expires: Date? = null
    var etag: String? = null
    /**
     * Seconds from the Age header after clamping; -1 means no usable Age header, and compute()
     * checks for it before use.
     */
    var ageSeconds = -1

    init {
        cacheResponse?.let {
            this.sentRequestMillis = it.sentRequestMillis
            this.receivedResponseMillis = it.receivedResponseMillis
            val headers = it.responseHeaders
            for (i in 0 until headers.size) {
                val fieldName = headers.commonName(i)
                when {
                    fieldName.equals("Date", true) -> {
                        // An unparseable date leaves servedDate null while servedDateString still
                        // receives the raw text.
                        servedDate = headers.a("Date")?.toHttpDateOrNull()
                        servedDateString = headers.commonValue(i)
                    }

                    fieldName.equals("Expires", true) -> {
                        expires = headers.a("Expires")?.toHttpDateOrNull()
                    }

                    fieldName.equals("Last-Modified", true) -> {
                        lastModified = headers.a("Last-Modified")?.toHttpDateOrNull()
                        lastModifiedString = headers.commonValue(i)
                    }

                    fieldName.equals("ETag", true) -> {
                        etag = headers.commonValue(i)
                    }

                    fieldName.equals("Age", true) -> {
                        // clamp the header value to a non-negative int, -1 when it is not a number
                        val ageValue = headers.commonValue(i).toLongOrNull()
                        // Examples: "30" gives 30, "3000000000" gives Int.MAX_VALUE, "-5" gives 0
                        // and "abc" gives -1.
                        ageSeconds = if (ageValue != null) {
                            when {
                                ageValue > 2147483647L -> Int.MAX_VALUE
                                ageValue < 0L -> 0
                                else -> ageValue.toInt()
                            }
                        } else {
                            -1
                        }
                    }
                }
            }
        }
    }

    fun compute(): CacheStrategyResult {
        val cacheResponse = cacheResponse
            ?: return CacheStrategyResult(request, null)
        val url = request.a
        // When url.f() is true but the cached response has no handshake, the request goes out
        // without the cache.
        if (url.f() && !cacheResponse.hasHandshake) {
            return CacheStrategyResult(request, null)
        }
        val responseCaching = (cacheResponse.cacheControl as LazyValue).value as CacheControl
        // A Vary value of exactly "*", or flag b set on either CacheControl, sends the plain
        // request with no cached response.
        if (
            (!request.a().b && !responseCaching.b)
            &&
            cacheResponse.responseHeaders.a("Vary") != "*"
        ) {
            val requestCaching = request.a()
            // If the caller already set If-Modified-Since or If-None-Match, the request goes out
            // as is without the cache, so those validators are never replaced.
            if (!requestCaching.a &&
                request.b("If-Modified-Since") == null &&
                request.b("If-None-Match") == null
            ) {
                val receivedMillis = receivedResponseMillis
                val served = servedDate
                // All ages are in milliseconds. Example: served 10:00:00 and received 10:00:05
                // give an apparent age of 5000. Age 30 raises that to 30000. A 200 ms round trip
                // plus 60000 since receipt gives a current age of 90200.
                val apparentReceivedAge = if (served != null) {
                    Math.max(0L, receivedMillis - served.time)
                } else {
                    0L
                }
                val receivedAge = if (ageSeconds != -1) {
                    Math.max(apparentReceivedAge, TimeUnit.SECONDS.toMillis(ageSeconds.toLong()))
                } else {
                    apparentReceivedAge
                }
                val sentMillis = sentRequestMillis
                val currentAgeMillis = receivedAge + (receivedMillis - sentMillis) +
                    ((CacheClock.nowMillis.invoke() as Number).toLong() - receivedMillis)
                val maxAgeSeconds = responseCaching.c
                val modified = lastModified
                var freshMillis: Long
                // The lifetime is responseCaching.c seconds when set. Otherwise it is Expires
                // minus the served time, or the received time if there is no Date, clamped at 0.
                // Expires 10:05 with Date 10:00 gives 300000.
                if (maxAgeSeconds != -1) {
                    freshMillis = TimeUnit.SECONDS.toMillis(maxAgeSeconds.toLong())
                } else {
                    val expiresDate = expires
                    if (expiresDate != null) {
                        val servedMillis = served?.time ?: receivedMillis
                        freshMillis = expiresDate.time - servedMillis
                        if (freshMillis <= 0L) {
                            freshMillis = 0L
                        }
                    } else if (modified != null) {
                        val queryNamesAndValues = url.g
                        val query: String?
                        if (queryNamesAndValues == null) {
                            query = null
                        } else {
                            val builder = StringBuilder()
                            HttpUrl.Companion.a(HttpUrl.j, queryNamesAndValues, builder)
                            query = builder.toString()
                        }
                        // The Last-Modified heuristic applies only without a query: a tenth of the
                        // gap between the served (or sent) time and Last-Modified. A 10-day gap
                        // gives 1 day fresh, and a query gives 0.
                        if (query == null) {
                            val delta = (served?.time ?: sentMillis) - modified.time
                            freshMillis = if (delta > 0L) delta / 10 else 0L
                        } else {
                            freshMillis = 0L
                        }
                    } else {
                        freshMillis = 0L
                    }
                }
                val requestMaxAge = requestCaching.c
                // The request's limit can only shorten freshness: 120000 fresh with a limit of 60
                // seconds gives 60000.
                if (requestMaxAge != -1) {
                    freshMillis = Math.min(freshMillis, TimeUnit.SECONDS.toMillis(requestMaxAge.toLong()))
                }
                val minFreshSeconds = requestCaching.i
                val minFreshMillis = if (minFreshSeconds != -1) TimeUnit.SECONDS.toMillis(minFreshSeconds.toLong()) else 0L
                val maxStaleSeconds = requestCaching.h
                // Extra staleness from requestCaching.h counts only while responseCaching.g is
                // false; -1 in either request value means 0.
                val maxStaleMillis = if (!responseCaching.g && maxStaleSeconds != -1) {
                    TimeUnit.SECONDS.toMillis(maxStaleSeconds.toLong())
                } else {
                    0L
                }
                // Unless responseCaching.a is set, age 90200 plus min-fresh 0 is below 120000
                // fresh plus 0 stale, so the cached response is returned with a null request.
                if (!responseCaching.a && currentAgeMillis + minFreshMillis < freshMillis + maxStaleMillis) {
                    return CacheStrategyResult(
                        null,
                        cacheResponse
                    )
                }
                val conditionName: String
                val conditionValue: String
                // ETag wins, then Last-Modified, then Date. Each !! relies on init setting the
                // string in the same branch as the field checked. With none of the three, the
                // plain request goes out without the cache.
                when {
                    etag != null -> {
                        conditionName = "If-None-Match"
                        conditionValue = etag!!
                    }
                    lastModified != null -> {
                        conditionName = "If-Modified-Since"
                        conditionValue = lastModifiedString!!
                    }
                    servedDate != null -> {
                        conditionName = "If-Modified-Since"
                        conditionValue = servedDateString!!
                    }
                    else -> return CacheStrategyResult(request, null)
                }
                // The validator is added to the value from request.c(), and the new Request built
                // from it is returned with the cached response.
                val conditionalRequestHeaders = request.c()
                conditionalRequestHeaders.a(conditionName, conditionValue)
                val conditionalRequest = Request(conditionalRequestHeaders)
                return CacheStrategyResult(conditionalRequest, cacheResponse)
            }
            return CacheStrategyResult(request, null)
        } else {
            return CacheStrategyResult(request, null)
        }
    }
}

/*
 * Adds common query parameters and cache rules to GET requests, and signs the JSON bodies of all
 * other requests before they are sent. GET URLs get product, risk level, country and language
 * appended, and a cache policy is chosen from connectivity and the caller's own cache header.
 * Other requests have their top-level JSON fields read, sorted by key and trimmed. An MD5
 * signature of a salted string of those fields is then added back as "sign", and the body is
 * rebuilt. If the response code is 504, the request is sent once more with the network forced.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.RiskManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class SignInterceptor(val config: RetrofitManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var url = request.url.toString()
        val cacheControl = request.cacheControl
        // The string is empty when the caller set no cache directives, and that decides the branch
        // taken at 42.
        var cacheControlStr = cacheControl.toString()
        if ("GET" == request.method) {
            // The separator depends on an existing query, so "/a" becomes "/a?product=estory&..."
            // while "/a?id=1" becomes "/a?id=1&product=estory&...".
            if (url.contains("?")) {
                url += "&product=estory&risk=" + RiskManager.get().riskLevel + "&country=" + CountryCodeUtils.getCountryCode() + "&lang=" + CountryCodeUtils.getLang()
            } else {
                url += "?product=estory&risk=" + RiskManager.get().riskLevel + "&country=" + CountryCodeUtils.getCountryCode() + "&lang=" + CountryCodeUtils.getLang()
            }
            // Offline, or with any caller cache directive, the cache is forced; otherwise the
            // network is forced. Either way the augmented URL is used.
            request = if (!AppLogger.isNetworkConnected()) {
                val builder = request.newBuilder()
                builder.url(url)
                builder.cacheControl(CacheControl.FORCE_CACHE)
                builder.build()
            } else if (!TextUtils.isEmpty(cacheControlStr)) {
                val builder = request.newBuilder()
                builder.url(url)
                builder.cacheControl(CacheControl.FORCE_CACHE)
                builder.build()
            } else {
                val builder = request.newBuilder()
                builder.cacheControl(CacheControl.FORCE_NETWORK)
                builder.url(url)
                builder.build()
            }
        } else {
            val requestBody = request.body
            val params: MutableMap<String, Any> = HashMap()
            try {
                val buffer = Buffer()
                // A null body throws here, and so does non-JSON text. Both are caught below,
                // leaving params empty or partly filled, and signing still goes ahead.
                requestBody!!.writeTo(buffer)
                val json = buffer.readUtf8()
                AppLogger.log("RxHttpManager")
                val jsonObject = JSONObject(json)
                // Only top-level keys are copied, so nested objects and arrays stay as single
                // values.
                val it: Iterator<*> = jsonObject.keys()
                while (it.hasNext()) {
                    val key = it.next().toString()
                    val value = jsonObject[key]
                    params[key] = value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Keys are ordered by plain String comparison so the signed string does not depend on
            // HashMap order.
            val keys: MutableList<String> = ArrayList(params.keys)
            Collections.sort(keys, object : Comparator<String> {
                override fun compare(o1: String, o2: String): Int {
                    return o1.compareTo(o2)
                }
            })
            val sortedMap: MutableMap<String, Any?> = LinkedHashMap()
            for (i in keys.indices) {
                val key = keys[i]
                val value = params[key]
                // The trimmed key is used only for the signed map; params keeps the original key
                // for the body actually sent.
                if (value != null) {
                    var start = 0
                    var end = key.length - 1
                    var isStart = false
                    while (start <= end) {
                        // 判断当前被比较的元素是否为空格
                        val zeroChar = key[if (!isStart) start else end] <= ' '
                        if (isStart) {
                            // 结束判断的逻辑(左右逼近)
                            if (!zeroChar) {
                                break
                            }
                            end--
                        } else {
                            // 开始判断的逻辑(左右逼近)
                            if (!zeroChar) {
                                isStart = true
                            } else {
                                start++
                            }
                        }
                    }
                    sortedMap[key.subSequence(start, end + 1).toString()] = value
                }
            }
            val jsonString: String
            // The same "richox_timezone" test picks Gson or JSONObject both here and at 150.
            if (sortedMap.containsKey("richox_timezone")) {
                val gson = Gson()
                jsonString = gson.toJson(sortedMap)
            } else {
                val json = JSONObject()
                for ((key, value) in sortedMap) {
                    try {
                        json.put(key, value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                jsonString = json.toString()
            }
            // The signature is the lowercase MD5 hex of the salt followed by the sorted, trimmed parameters
            val s: String = "YOUR_SIGN_SALT&" + jsonString
            AppLogger.log("RxHttpManager")
            var value: String? = null
            val b = s.toByteArray()
            var digest: ByteArray? = null
            // The salt prefix keeps this array non-empty, so hashing is always attempted.
            if (b != null && b.isNotEmpty()) {
                try {
                    val md5: MessageDigest = MessageDigest.getInstance("MD5")
                    md5.update(b)
                    digest = md5.digest()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }
            }
            if (digest != null) {
                val n = digest.size
                if (n > 0) {
                    // MD5 gives 16 bytes, so this holds 32 hex characters. A byte 0xA7 becomes -89
                    // as an Int; shifting right by 4 and masking gives index 10, and masking alone
                    // gives 7.
                    val sb = CharArray(n shl 1)
                    var x = 0
                    for (i in 0 until n) {
                        sb[x++] = ServiceLocator.HEX_DIGITS[digest[i].toInt() shr 4 and 0x0f]
                        sb[x++] = ServiceLocator.HEX_DIGITS[digest[i].toInt() and 0x0f]
                    }
                    value = String(sb).lowercase()
                }
            }
            // The non-null assertion throws if MD5 produced no digest. The sign is added to the
            // unsorted, untrimmed params that form the new body.
            params["sign"] = value!!
            val jsonString2: String
            if (params.containsKey("richox_timezone")) {
                val gson = Gson()
                jsonString2 = gson.toJson(params)
            } else {
                val json = JSONObject()
                for ((key, value) in params) {
                    try {
                        json.put(key, value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                jsonString2 = json.toString()
            }
            AppLogger.log("RxHttpManager")
            // If serialization yields an empty string, the original request is sent unsigned.
            if (!TextUtils.isEmpty(jsonString2)) {
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody2 = jsonString2.toRequestBody(mediaType)
                val builder = request.newBuilder()
                builder.post(requestBody2)
                builder.cacheControl(CacheControl.FORCE_NETWORK)
                request = builder.build()
            }
        }
        var response = chain.proceed(request)
        // OkHttp answers 504 when a forced-cache request has no stored response. The first
        // response is closed before the retry. The retry uses url, which is the augmented URL for
        // GET and the original one for other methods.
        if (response.code == 504) {
            val builder = request.newBuilder()
            builder.removeHeader("Cache-Control")
            builder.url(url)
            builder.cacheControl(CacheControl.FORCE_NETWORK)
            response.close()
            response = chain.proceed(builder.build())
        }
        return response
    }
}

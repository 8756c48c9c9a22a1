/*
 * Checks the device clock against a UTC time service and stores in ResultUtils.timeModified
 * whether the two differ by two hours or more. The HTTP client is built once and then shared. The
 * call runs synchronously, and only a thrown exception leads to another attempt.
 */
package unnamed

import com.zenvovia.happy.look.reward.ServerOffsetTime.ServerOffsetTimeInfo
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ServerTimeFetcher(
    private val retryCount: Int
) {

    suspend fun fetch() {
        // 懒加载 OkHttpClient
        if (ResultUtils.sharedClient == null) {
            ResultUtils.sharedClient = OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        }

        val request = Request.Builder()
            .url(BackendHost.url("https://worldtimeapi.org/") + "api/timezone/Etc/UTC")
            .build()

        try {
            val call = ResultUtils.sharedClient?.newCall(request)
            // Blocks the caller's thread; each connect, read or write step may wait up to 30
            // seconds.
            val response = call?.execute()

            response.use {
                if (response?.isSuccessful == true) {
                    val body = response.body?.string()
                    val info = AppUtils.fromJsonClass(
                        ServerOffsetTimeInfo::class.java,
                        body
                    )

                    // unixtime is in seconds, so it is scaled to milliseconds to match
                    // currentTimeMillis.
                    val serverTime = info.unixtime * 1000
                    // Example: a device 3 hours ahead gives a diff of 10,800,000 ms, which is over
                    // the 7,200,000 ms limit, so the flag becomes true; a non-success response
                    // leaves the flag unchanged.
                    val diff = System.currentTimeMillis() - serverTime

                    // 偏差 >= 2h，标记为异常
                    ResultUtils.timeModified = abs(diff) >= 2 * 60 * 60 * 1000

                    Logger.log(
                        "ServerOffsetTime",
                        "reportAdRevenue response serverTime= $serverTime  modifiedTime= ${ResultUtils.timeModified}"
                    )
                }
            }
            // Reaching this point means no exception was thrown, so there is no retry even when
            // the response was not successful.
            return
        } catch (e: Exception) {
            Logger.log(
                "ServerOffsetTime",
                "Request failed with response Exception: ${e.message}"
            )
        }

        // 重试一次
        val nextRetry = retryCount + 1
        // Starting from 0, this retries once on the IO dispatcher; an instance created with 1 or
        // more never retries.
        if (nextRetry <= 1) {
            withContext(Dispatchers.IO) {
                ServerTimeFetcher(nextRetry).fetch()
            }
        }
    }
}

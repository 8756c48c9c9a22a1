/*
 * Retrofit API posting an EventBody to /e/common/put, suspending until the response arrives.
 */
package unnamed

import com.zenvovia.happy.look.net.HttpResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonApi {

    @POST("/e/common/put")
    suspend fun submitCommon(@Body putEvent: EventBody): HttpResponse<Any?>?

}

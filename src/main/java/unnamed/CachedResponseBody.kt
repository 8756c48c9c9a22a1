/*
 * A Call whose body is held in memory: every read of source calls ByteChannelFactory.fromArray on
 * responseBody, and init attaches the job and callResponse to this call.
 */
package unnamed

class CachedResponseBody(
    client: HttpClient,
    request: ResponseData2,
    response: RequestCallback,
    val responseBody: ByteArray
) : Call(client) {
    override val source
        get() = ByteChannelFactory.fromArray(responseBody)
    override val oneShot: Boolean = true

    init {
        job = RequestHolder(this, request)
        callResponse = CallResponse(this, responseBody, response)
    }
}

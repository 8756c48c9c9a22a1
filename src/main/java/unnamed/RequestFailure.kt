/*
 * Pairs a failed request with its status code and optional callback.
 */
package unnamed

class RequestFailure(val request: RequestInfo, val statusCode: Int, val response: RequestCallback?, cause: Throwable?)

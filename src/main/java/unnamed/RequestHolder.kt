/*
 * Keeps an optional RequestCallback; the HttpRequestBuilder parameter is not stored as a property.
 */
package unnamed

class RequestHolder(request: HttpRequestBuilder, val callback: RequestCallback?)

/*
 * Provides one shared two-argument function object whose invoke does nothing with the request
 * wrapper or the builder.
 */
package unnamed

object SingletonLambda : Function2<RequestWrapper, HttpRequestBuilder, Unit> {
    override fun invoke(p1: RequestWrapper, p2: HttpRequestBuilder) {}
}

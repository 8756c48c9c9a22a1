/*
 * When the requested type is InputStream and the body is a Body2, wraps the body in a stream tied
 * to the call's Job and forwards it through launchWith; otherwise it returns without acting.
 */
package unnamed

import java.io.InputStream

import kotlinx.coroutines.Job

suspend fun inputStreamTransfer(scope: ScopedTask, container: HttpRequestData) {
    val typeInfo = container.typeInfo
    val body = container.body
    if (body !is Body2) return
    if (typeInfo.type == InputStream::class) {
        val job = (scope.contextValue as Call).coroutineContext[Job]
        val stream = ChannelInputStream(job, body)
        val response = ResponseInputStream(stream, scope)
        scope.launchWith(HttpRequestData(typeInfo, response))
    }
}

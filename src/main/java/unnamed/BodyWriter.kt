/*
 * Copies a call's body into a stream, choosing the source by the call's runtime type; an unknown
 * type throws.
 */
package unnamed

import io.ktor.client.call.UnsupportedContentTypeException
import io.ktor.utils.io.jvm.javaio.copyTo

import java.io.OutputStream

abstract class BodyWriter {

    companion object {
        @JvmField
        val supportedTypes = listOf(RequestMethod.GET, RequestMethod.HEAD)

        @JvmStatic
        suspend fun writeBody(
            content: CallDelegate,
            imp: OutputStream,
        ) {
            // use closes imp even when copying or the throw fails, and a ClientCall writes nothing
            // but still closes it.
            imp.use {
                when (content) {
                    is WrappedCall -> content.channel.copyTo(it)
                    is DelegatingCall -> it.write(content.bytes)
                    is ClientCall -> Unit
                    else -> throw UnsupportedContentTypeException("Failed to write body: ${content::class}")
                }
            }
        }
    }

}

/*
 * Holds separate helpers for I/O and networking: a lexer over a JSON string, a bounded byte copy
 * between two channels, a case-insensitive Attribution lookup, reading a call's whole response
 * into a CachedResponseBody, and rewriting time-out failures of an HTTP block. The copy starts in
 * transfer, which checks its arguments and then either lets the output's copyFrom do the work or
 * loops in transferSuspend over a buffer borrowed from BufferPools.pool. The other helpers share
 * no state and need no call order.
 */
package unnamed

import io.ktor.client.network.sockets.ConnectTimeoutException
import kotlinx.coroutines.yield
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

/**
 * The library parts that stood merged in AppUtils2 under its name: kotlinx-serialization's JSON
 * lexer, ktor's channel copy, saved call and engine timeout, OneSignal's influence type by name.
 */
object AppUtils2LibraryParts {
    fun wrapJsonSource(json: JsonTree, source: String): JsonLexer {
        val config = json.configuration
        return JsonLexer(source)
    }


    suspend fun transfer(
        source: InputLoader,
        output: ChapterCache,
        limit: Long
    ): Long {
        // Copying a channel into itself is rejected with IllegalArgumentException before any byte
        // moves.
        require(source !== output)
        // A limit of 0 returns 0 at once, without reading or writing.
        if (limit == 0L) return 0
        if (source is ChapterRepository && output is ChapterRepository) {
            return output.copyFrom(source, limit)
        } else {
            return transferSuspend(source, output, limit)
        }
    }

    // Copies through a pooled buffer; the output is closed with the failure if copying throws.
    private suspend fun transferSuspend(
        source: InputLoader,
        output: ChapterCache,
        limit: Long
    ): Long {
        // The buffer comes from the shared pool and is returned to it in the finally block on
        // every path, failures included.
        val buffer = BufferPools.pool.borrow() as ChunkBuffer
        val shouldFlush = !(output as ChapterRepository).autoFlush
        var copied = 0L

        try {
            while (true) {
                val remaining = limit - copied
                if (remaining == 0L) break

                // Each round takes at most the bytes still allowed, so the total never passes
                // limit: with capacity 4096 and 100 bytes left, this round is capped at 100.
                val chunkLimit = minOf(buffer.capacity.toLong(), remaining).toInt()
                buffer.readPosition = buffer.startGap
                buffer.writePosition = buffer.readPosition
                buffer.limit = chunkLimit

                val read = (source as ChapterRepository).readAvailable(buffer)

                // -1 marks the end of the source; the loop stops and the bytes copied so far are
                // returned.
                if (read == -1) break
                val writer = output as ChapterRepository
                writer.writeAvailable(buffer)
                if (buffer.writePosition > buffer.readPosition) {
                    writer.writeFully(buffer)
                }

                copied += read.toLong()

                // Without auto-flush, the output is flushed whenever the source has nothing more
                // ready, so buffered bytes reach readers before the next read waits.
                if (shouldFlush && (source as ChapterRepository).availableForRead() == 0) {
                    (output as ChapterRepository).flush(1)
                }
            }
        } catch (e: Throwable) {
            // The output is closed with the failure so its readers see it, and the same failure is
            // then rethrown.
            output.close(e)
            throw e
        } finally {
            buffer.release(BufferPools.pool)
        }

        return copied
    }


    /**
     * A null name, or one that matches no entry ignoring case, gives UNATTRIBUTED; entries are
     * tried from last to first.
     */
    fun findByName(name: String?): Attribution {
        if (name != null) {
            val attributions = Attribution.values()
            for (i in attributions.indices.reversed()) {
                val attribution = attributions[i]
                if (attribution.name.equals(name, ignoreCase = true)) {
                    return attribution
                }
            }
        }

        return Attribution.UNATTRIBUTED
    }


    suspend fun fetchResponse(call: ClientCall): CachedResponseBody {
        // The whole remaining body is read into memory first, so the returned CachedResponseBody
        // holds the bytes and no longer reads from the live channel.
        val responseBody = AppUtils5.readRemaining(call.response().content())
        val bytes = ApiConfig.readBytes(responseBody)
        return CachedResponseBody(call.client, call.request(), call.response(), bytes)
    }


    suspend fun executeWithTimeout(
        urlConnection: HttpURLConnection,
        requestData: HttpRequestData,
        block: ResponseHandlerLambda
    ): Any? {
        try {
            return block.invoke(urlConnection)
        } catch (e: Throwable) {
            // yield throws CancellationException if the coroutine was cancelled, so a cancelled
            // call ends with that exception instead of a mapped one.
            yield()
            // Only SocketTimeoutException, or a ConnectException whose message contains "timed
            // out", becomes ConnectTimeoutException, carrying the URL, the configured connect
            // timeout or "unknown", and the original as cause; any other failure is rethrown
            // unchanged.
            val cause = if ((e is SocketTimeoutException) || (e is ConnectException && e.message?.contains(
                    "timed out"
                ) == true)
            ) {
                ConnectTimeoutException(
                    "Connect timeout has expired [url=${requestData.url}, connect_timeout=${
                        requestData.timeoutConfig()?.connectTimeoutMillis ?: "unknown"
                    } ms]",
                    e
                )
            } else {
                e
            }
            throw cause
        }
    }

}

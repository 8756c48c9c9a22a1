/*
 * Implements a Source in one of two modes, chosen by the constructor and stored in type. Mode 0
 * wraps another Source with a TimeoutNode: each read and close is bracketed by enter and exit, and
 * an expired timeout turns the outcome into the node's timeout exception. Mode 1 reads an
 * InputStream straight into the sink's segments and checks a Timeout before each read. upstream
 * and delegate are typed Any and cast per mode, so they must match the constructor that set type.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class TimeoutForwardingSource : Source {

    private val type: Int
    private val upstream: Any
    private val delegate: Any

    constructor(input: InputStream, timeout: Timeout) {
        this.type = 1
        this.upstream = input
        this.delegate = timeout
    }

    constructor(upstream: TimeoutNode, delegate: Source) {
        this.type = 0
        this.upstream = upstream
        this.delegate = delegate
    }

    override fun close() {
        when (this.type) {
            0 -> {
                val delegate = this.delegate as Source
                val upstream = this.upstream as TimeoutNode
                upstream.enter()
                try {
                    try {
                        delegate.close()
                    } catch (e: IOException) {
                        // If exit reports that the timeout fired, the IOException becomes the
                        // cause of a timeout exception. Otherwise it is rethrown unchanged.
                        throw if (upstream.exit()) upstream.`access$newTimeoutException`(e) else e
                    }
                } catch (e: Throwable) {
                    // Every failure passes through exit before propagating, so the node is not
                    // left entered.
                    upstream.exit()
                    throw e
                }
                // A close that completed, but only after the timeout fired, still fails with a
                // timeout exception that has no cause.
                if (upstream.exit()) {
                    throw upstream.`access$newTimeoutException`(null)
                }
            }
            else -> (this.upstream as InputStream).close()
        }
    }

    override fun read(sink: Buffer2, byteCount: Long): Long = when (this.type) {
        0 -> {
            val delegate = this.delegate as Source
            val asyncTimeout = this.upstream as TimeoutNode
            asyncTimeout.enter()
            val read = try {
                try {
                    delegate.read(sink, byteCount)
                } catch (e: IOException) {
                    throw if (asyncTimeout.exit()) asyncTimeout.`access$newTimeoutException`(e) else e
                }
            } catch (e: Throwable) {
                asyncTimeout.exit()
                throw e
            }
            if (asyncTimeout.exit()) {
                throw asyncTimeout.`access$newTimeoutException`(null)
            }
            read
        }
        else -> {
            // A zero byteCount returns 0 before the negative check and never touches the stream.
            if (byteCount == 0L) {
                0L
            } else {
                require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
                try {
                    (this.delegate as Timeout).throwIfReached()
                    val segment = sink.writableSegment(1)
                    // Reads at most the free space left in the 8192-byte segment. For example, a
                    // limit of 8000 with a byteCount of 1000 reads at most 192 bytes.
                    val read = (this.upstream as InputStream).read(segment.data, segment.limit, Math.min(byteCount, (8192 - segment.limit).toLong()).toInt())
                    if (read == -1) {
                        // At end of stream, a segment holding no data is removed from the sink and
                        // returned to SegmentPool.
                        if (segment.pos == segment.limit) {
                            sink.head = segment.pop()
                            SegmentPool.recycle(segment)
                        }
                        -1L
                    } else {
                        // The segment limit and the buffer size both advance by the bytes read,
                        // which keeps them consistent.
                        segment.limit += read
                        val currentSize = sink.size
                        sink.size = currentSize + read.toLong()
                        read.toLong()
                    }
                } catch (e: AssertionError) {
                    // AssertionErrors that AssertionUtils.isIoFailure classifies surface as
                    // IOException, and all others propagate unchanged.
                    if (AssertionUtils.isIoFailure(e)) {
                        throw IOException(e)
                    } else throw e
                }
            }
        }
    }

    override fun timeout(): Timeout = when (this.type) {
        0 -> this.upstream as TimeoutNode
        else -> this.delegate as Timeout
    }

    override fun toString(): String = when (this.type) {
        0 -> "AsyncTimeout.source(${this.delegate})"
        else -> "source(${this.upstream})"
    }
}

package unnamed

import java.io.IOException
import java.util.zip.Deflater

/**
 * Compresses written bytes into the sink's buffer. Closing ends both the deflater and the sink.
 */
class DeflaterSink(
    val sink: BufferedSink, val deflater: Deflater
) : ByteSink {

    var closed = false

    @Throws(IOException::class)
    override fun close() {
        // Repeated close calls do nothing.
        if (closed) return

        // Emit deflated data to the underlying sink. If this fails, we still need
        // to close the deflater and the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            deflater.finish()
            deflate(syncFlush = false)
        } catch (t: Throwable) {
            thrown = t
        }

        try {
            // end releases native memory and must run even if finishing failed. Only the first
            // failure is rethrown.
            deflater.end()
        } catch (t: Throwable) {
            if (thrown == null) thrown = t
        }

        try {
            sink.close()
        } catch (t: Throwable) {
            if (thrown == null) thrown = t
        }

        // This is set before rethrowing, so a failed close is not attempted again.
        closed = true

        if (thrown != null) throw thrown
    }

    @Throws(IOException::class)
    fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer

        while (true) {
            // Gets a tail segment with at least one free byte.
            val s = buffer.writableSegment(1)

            // Segments hold 8192 bytes.
            val deflated = try {
                if (syncFlush) {
                    // SYNC_FLUSH pushes all pending input out so that a reader can decode it now.
                    deflater.deflate(s.data, s.limit, 8192 - s.limit,
                        Deflater.SYNC_FLUSH)
                } else {
                    deflater.deflate(s.data, s.limit, 8192 - s.limit)
                }
            } catch (e: NullPointerException) {
                // Deflater reports use after end() as a NullPointerException.
                throw IOException("Deflater already closed", e)
            }

            if (deflated > 0) {
                s.limit += deflated
                buffer.size += deflated.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }

                return
            }
        }
    }

    override fun flush() {
        deflate(syncFlush = true)
        sink.flush()
    }

    override fun timeout(): Timeout {
        return sink.sink.timeout()
    }

    override fun toString() = "DeflaterSink($sink)"

    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)

        var remaining = byteCount
        while (remaining > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            val head = source.head!!
            // Takes at most one segment per pass. For example, 10000 bytes over an 8192-byte head
            // are sent as 8192 and then 1808.
            val toDeflate = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            // The segment's array is handed over without copying. deflate returns only after it is
            // fully consumed, so pos can then advance.
            deflater.setInput(head.data, head.pos, toDeflate)

            // Deflate those bytes into sink.
            deflate(syncFlush = false)

            // Mark those bytes as read.
            source.size -= toDeflate.toLong()
            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }

            remaining -= toDeflate.toLong()
        }
        // Drop the deflater's reference to the last segment's array.
        deflater.setInput(EMPTY_BYTE_ARRAY, 0, 0)
    }
}

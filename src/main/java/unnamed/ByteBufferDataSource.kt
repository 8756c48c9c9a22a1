/*
 * Serves media reads from a ByteBuffer, treating the buffer's limit as the media size.
 */
package unnamed

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Media read straight from a ByteBuffer (MultiTypeFactory's extractor and retriever input). */
class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, bytes: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        // The duplicate has its own position, so reads never move the shared buffer's position.
        val source = buffer.duplicate()
        source.position(position.toInt())
        // A read near the end is cut short: with limit 100, position 90 and size 20, ten bytes are
        // copied.
        val count = minOf(size, source.remaining())
        source.get(bytes, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}

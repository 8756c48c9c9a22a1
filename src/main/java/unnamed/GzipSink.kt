/*
 * Produces gzip output. The constructor writes the header straight into the buffer, and each write
 * feeds the bytes' CRC32 before handing them to a raw deflater. Close finishes the deflate stream
 * and appends the CRC and the input length. Header, compressed data and trailer all pass through
 * the one buffered sink, so they come out in that order.
 */
package unnamed

import java.util.zip.CRC32
import java.util.zip.Deflater

class GzipSink(sink: BufferSink) : ByteSink {

    private val bufferedSink: BufferedSink = BufferedSink(sink)
    /**
     * Level -1 is the default compression, and nowrap true makes the Deflater emit raw deflate
     * data without a zlib header or checksum, because the gzip framing is written by hand here.
     */
    private val deflater: Deflater = Deflater(-1, true)
    private val deflaterSink = DeflaterSink(bufferedSink, deflater)
    private val crc: CRC32 = CRC32()
    private var closed = false

    init {
        // gzip header: magic, deflate method, flags, mtime, extra flags, OS
        val buffer = bufferedSink.buffer
        // The header fields add up to ten bytes: 2 + 1 + 1 + 4 + 1 + 1.
        buffer.writeShort(8075)
        buffer.writeByte(8)
        buffer.writeByte(0)
        buffer.writeInt(0)
        buffer.writeByte(0)
        buffer.writeByte(0)
    }

    override fun close() {
        if (closed) {
            return
        }
        // Each cleanup step runs even if an earlier one throws. Only the first failure is kept,
        // and it is rethrown after the sink is marked closed, so a second close returns at once.
        var thrown: Throwable? = null
        try {
            deflaterSink.deflater.finish()
            deflaterSink.deflate(false)
            writeFooter()
        } catch (e: Throwable) {
            thrown = e
        }
        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) {
                thrown = e
            }
        }
        try {
            bufferedSink.close()
        } catch (e: Throwable) {
            if (thrown == null) {
                thrown = e
            }
        }
        closed = true
        if (thrown != null) {
            throw thrown
        }
    }

    override fun flush() {
        deflaterSink.flush()
    }

    // gzip trailer: CRC32 and uncompressed size, both little-endian
    private fun writeFooter() {
        val crcValue = crc.getValue().toInt()
        if (bufferedSink.closed) {
            throw IllegalStateException("closed")
        }
        val buffer = bufferedSink.buffer
        buffer.writeInt(ArrayIterators.reverseBytes(crcValue))
        bufferedSink.emitCompleteSegments()
        // bytesRead counts uncompressed input, and toInt keeps its low 32 bits, which is the size
        // modulo 2^32 that the trailer holds.
        val bytesRead = deflater.bytesRead.toInt()
        if (bufferedSink.closed) {
            throw IllegalStateException("closed")
        }
        buffer.writeInt(ArrayIterators.reverseBytes(bytesRead))
        bufferedSink.emitCompleteSegments()
    }

    override fun timeout(): Timeout {
        return bufferedSink.sink.timeout()
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (byteCount < 0L) {
            throw IllegalArgumentException(StringFormatter.format(byteCount, "byteCount < 0: ").toString())
        }
        if (byteCount == 0L) {
            return
        }
        // The CRC is taken by reading each segment between pos and limit without moving pos, so
        // the same bytes remain in source for the deflater. For example, byteCount 10 over
        // segments with 6 and 8 readable bytes updates 6 and then 4.
        var head: Segment = source.head!!
        var bytesToUpdate = byteCount
        while (bytesToUpdate > 0) {
            val toUpdate = minOf(bytesToUpdate, (head.limit - head.pos).toLong()).toInt()
            crc.update(head.data, head.pos, toUpdate)
            bytesToUpdate -= toUpdate.toLong()
            head = head.next!!
        }
        deflaterSink.write(source, byteCount)
    }
}

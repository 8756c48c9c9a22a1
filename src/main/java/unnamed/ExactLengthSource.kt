package unnamed

import java.io.IOException
import kotlin.math.min

/**
 * Counts the bytes read from [delegate] and fails when they differ from [expectedLength].
 * With [enforceLength], reads stop at [expectedLength].
 */
class ExactLengthSource(delegate: Source, val expectedLength: Long, val enforceLength: Boolean) : ForwardingSource(delegate) {

    var bytesRead = 0L

    override fun read(sink: Buffer2, byteCount: Long): Long {
        val actualByteCount = when {
            // Once past the expected length, the delegate is asked for zero bytes.
            this.bytesRead > this.expectedLength -> 0L
            this.enforceLength -> {
                val diff = this.expectedLength - this.bytesRead
                // With enforcement on and the count reached, report end of stream without reading
                // the delegate.
                if (diff == 0L) {
                    return -1L
                }
                // For example, expected 100 with 90 read and 8192 requested asks for only 10.
                min(byteCount, diff)
            }
            else -> byteCount
        }
        val readCount = super.read(sink, actualByteCount)
        if (readCount != -1L) {
            this.bytesRead += readCount
        }
        // Fails on an early end of stream as well as on surplus bytes.
        if ((this.bytesRead < this.expectedLength && readCount == -1L) || (this.bytesRead > this.expectedLength)) {
            // For example, with expected 100, a total of 105 and a 50-byte sink, the first 45
            // bytes are kept.
            if (readCount > 0 && (this.bytesRead > this.expectedLength)) {
                // Drop the surplus bytes from the end of the sink
                val clipCount = sink.size - (this.bytesRead - this.expectedLength)
                val clipped = Buffer2()
                clipped.writeAll(sink)
                sink.write(clipped, clipCount)
                clipped.clear()
            }
            throw IOException("expected ${this.expectedLength} bytes but got ${this.bytesRead}")
        }
        return readCount
    }
}

/*
 * Adapts a buffer sink to java.io.OutputStream, and kind chooses the behaviour. Kind 0 casts the
 * target to SegmentBuffer and writes to it directly, and its flush and close do nothing. Any other
 * kind casts the target to BufferedSinkImpl, rejects writes after close, writes into its buffer,
 * then emits complete segments downstream.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream

internal class OutputStreamAdapter(private val target: BufferSink, private val kind: Int) :
    OutputStream() {

    @Throws(IOException::class)
    override fun write(b: Int) {
        when(kind) {
            // Kind must match the target's type, or the cast throws ClassCastException.
            0 -> (target as SegmentBuffer).writeByte(b)
            else -> {
                target as BufferedSinkImpl
                if (target.closed) throw IOException("closed")
                // Only the low 8 bits of b are kept, so 300 is written as 44.
                target.buffer.writeByte(b.toByte().toInt())
                // Emitting after every write lets data leave the buffer once a segment fills,
                // without waiting for flush.
                target.emitCompleteSegments()
            }
        }
    }

    @Throws(IOException::class)
    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        when(kind) {
            0 -> (target as SegmentBuffer).write(data, offset, byteCount)
            else -> {
                val target = target as BufferedSinkImpl
                if (target.closed) throw IOException("closed")
                target.buffer.write(data, offset, byteCount)
                target.emitCompleteSegments()
            }
        }
    }

    override fun flush() {
        when(kind) {
            0 -> {}
            else -> {
                val target = target as BufferedSinkImpl
                // Flushing a closed sink is skipped instead of throwing.
                if (!target.closed) {
                    target.flush()
                }
            }
        }
    }

    override fun close() {
        when(kind) {
            0 -> {}
            else -> (target as BufferedSinkImpl).close()
        }
    }

    override fun toString(): String {
        return when(kind) {
            0-> return "${target}.outputStream()"
            else-> return "${ target}.outputStream()"
        }
    }

    private fun ignoreFirst() { } private fun ignoreSecond() { }
}

/*
 * Combines two unrelated callbacks in one Function1 and picks between them by mode. Mode 0 fills
 * InspectorInfo for a placeholder modifier from a packed color, a highlight and a shape. Any other
 * mode writes a ByteBuffer to a FileChannel and tracks a running offset in a FreeTimeRef, never
 * writing beyond the end position held in longValue.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.InspectorInfo
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.WritableByteChannel

class InspectorOrTransferLambda(
    private val mode: Int,
    private val longValue: Long,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // 占位修饰符的检查器信息
                val info = value as InspectorInfo
                info.name = "placeholder"
                info.value = true
                info.properties["visible"] = true
                // Here longValue carries the packed Color bits, which are turned back into a Color
                // through ULong.
                info.properties["color"] = Color(longValue.toULong())
                info.properties["highlight"] = first as HighlightEffect?
                info.properties["shape"] = second as Shape?
            }

            else -> {
                // 将缓冲区写入文件通道，最多写到 longValue 指定的位置
                val buffer = value as ByteBuffer
                val fd: FreeTimeRef = first as FreeTimeRef
                // Counts the bytes still allowed before the end position; an end of 1000 with
                // offset 900 leaves 100.
                val remaining = longValue - fd.offset
                val channel: WritableByteChannel = second as FileChannel
                // When the buffer holds more than is allowed, the limit is lowered so only the
                // allowed bytes are written. It is restored afterwards, so the bytes beyond it
                // stay unread for the caller.
                if (remaining < buffer.remaining()) {
                    val oldLimit = buffer.limit()
                    (buffer as Buffer).limit(buffer.position() + remaining.toInt())
                    // A single write may accept only part of the buffer, so the loop continues
                    // until the shortened window is empty.
                    while (buffer.hasRemaining()) {
                        channel.write(buffer)
                    }
                    (buffer as Buffer).limit(oldLimit)
                    // The offset advances by exactly the allowed count, which brings it to the end
                    // position.
                    fd.offset += remaining
                } else {
                    // Otherwise the whole buffer fits, so the offset grows by the bytes actually
                    // written.
                    var bytesWritten = 0L
                    while (buffer.hasRemaining()) {
                        bytesWritten += channel.write(buffer).toLong()
                    }
                    fd.offset += bytesWritten
                }
            }
        }
    }
}

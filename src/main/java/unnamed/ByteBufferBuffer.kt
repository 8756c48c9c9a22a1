package unnamed

import java.nio.ByteBuffer

/** A reusable scratch buffer that MultiTypeFactory's kind 14 pool hands out (64 KiB). */
class ByteBufferBuffer {
    val buffer: ByteBuffer = ByteBuffer.allocate(64 * 1024)
}

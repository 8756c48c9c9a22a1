/*
 * Buffer helpers: a shared empty big-endian buffer, and a copy of a byte range between buffers
 * that leaves both buffers' positions and limits unchanged.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

object ByteBuffers {

  @JvmField
  val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

  /**
   * Copies [byteCount] bytes of this buffer, beginning at [sourcePosition],
   * into [destination] at [targetPosition].
   */
  @JvmStatic
  fun ByteBuffer.copy(destination: ByteBuffer, sourcePosition: Int, byteCount: Int, targetPosition: Int) {
    // When both buffers are backed by writable arrays, the bytes are copied directly, adding
    // arrayOffset so that sliced buffers start at the right byte.
    if (hasArray() && destination.hasArray() && !isReadOnly && !destination.isReadOnly) {
      System.arraycopy(
        array(), arrayOffset() + sourcePosition,
        destination.array(), destination.arrayOffset() + targetPosition,
        byteCount
      )
      return
    }

    // Duplicates share the contents but have their own position and limit.
    val s = duplicate()
    s.position(sourcePosition)
    s.limit(sourcePosition + byteCount)

    val t = destination.duplicate()
    t.position(targetPosition)
    t.put(s)
  }
}

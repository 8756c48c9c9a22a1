/*
 * Reads a ByteSource from a moving position into the segments of a Buffer2. Each read fills
 * segments of at most 8192 bytes per readAt call. On close, the handle's open-stream count is
 * lowered under the handle's lock, and its resources are released only once no streams remain and
 * mustClose is set.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock

class FileHandleSource(
  val fileHandle: ByteSource,
  var position: Long,
) : Source {
  var closed = false

  override fun timeout() = Timeout.NONE

  override fun read(sink: Buffer2, byteCount: Long): Long {
    check(!closed) { "closed" }
    var startPosition = position
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }
    val endPosition = startPosition + byteCount
    while (startPosition < endPosition) {
      val tail = sink.writableSegment(1)
      // Each pass reads at most the remaining request or the tail's free space. For example,
      // byteCount 10000 into an empty tail reads 8192, then 1808 into the next segment.
      val maxBytesToRead = minOf(endPosition - startPosition, (8192 - tail.limit).toLong()).toInt()
      val bytesRead =
        fileHandle.readAt(
          fileOffset = startPosition,
          array = tail.data,
          arrayOffset = tail.limit,
          byteCount = maxBytesToRead,
        )
      if (bytesRead == -1) {
        // At end of data, a tail that is still empty is popped and recycled so the sink keeps no
        // empty segment. The method returns -1 only when nothing was read in this call.
        if (tail.pos == tail.limit) {
          sink.head = tail.pop()
          SegmentPool.recycle(tail)
        }
        if (startPosition == position) return -1L
        break
      }
      tail.limit += bytesRead
      startPosition += bytesRead
      sink.size += bytesRead
    }
    val bytesRead = startPosition - position
    if (bytesRead != -1L) {
      position += bytesRead
    }
    return bytesRead
  }

  override fun close() {
    if (closed) return
    closed = true
    val lock: ReentrantLock = fileHandle.lock
    lock.lock()
    try {
      fileHandle.openStreamCount--
      if (fileHandle.openStreamCount != 0) return
      if (!fileHandle.mustClose) return
    } finally {
      lock.unlock()
    }
    // Called after the lock is released, only by the close that brings the count to zero while
    // mustClose is set.
    fileHandle.releaseResources()
  }
}

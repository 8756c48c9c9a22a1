/*
 * Copies a buffered input stream into the scope's channel through a single pooled buffer, reading
 * until the stream ends.
 */
package unnamed

import java.io.BufferedInputStream

// 把输入流逐块写入通道，结束后归还缓冲区并关闭输入流
private suspend fun ChannelCoroutineScope.copyStream(bufferPool: ByteBufferPool, inputStream: BufferedInputStream) {
    val buffer = bufferPool.borrow()
    try {
        while (true) {
            buffer.clear()
            // Reads into the backing array at the buffer's current position. A read of zero bytes
            // simply loops again.
            val ret = inputStream.read(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
            if (ret < 0) {
                break
            } else if (ret != 0) {
                buffer.position(buffer.position() + ret)
                buffer.flip()
                channel.flushBuffer(buffer)
                if (buffer.hasRemaining()) channel.writeSuspend(buffer)
            }
        }
    } catch (e: Throwable) {
        // Any failure closes the channel with that cause. In every case the buffer goes back to
        // the pool and the input stream is closed.
        channel.close(e)
    } finally {
        bufferPool.release(buffer)
        inputStream.close()
    }
}

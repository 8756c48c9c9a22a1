package unnamed

import io.ktor.utils.io.pool.DefaultPool
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteBufferPool : DefaultPool<ByteBuffer>(2048) {

    val bufferSize: Int = 4098

    /**
     * Resets position, limit and byte order so a reused buffer matches a fresh one.
     */
    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        instance.clear()
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    override fun produceInstance(): ByteBuffer {
        return ByteBuffer.allocate(bufferSize)
    }

    override fun validateInstance(instance: ByteBuffer) {
        // Only heap buffers of exactly bufferSize bytes, as produceInstance() makes, may come back.
        check(instance.capacity() == bufferSize)
        check(!instance.isDirect)
    }
}

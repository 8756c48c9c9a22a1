/*
 * Copies an input stream into a coroutine channel through one pooled array, returning the array
 * and closing the stream however the copy ends.
 */
package unnamed

import java.io.InputStream

class InputStreamPump(
    private val pool: ByteArrayPool,
    private val input: InputStream
) {

    suspend fun pump(scope: ChannelCoroutineScope) {
        val array = pool.borrow()

        try {
            do {
                val read = input.read(array, 0, array.size)
                if (read < 0) {
                    break
                }
                // A zero-byte read is not end of stream, so the loop reads again.
                if (read == 0) {
                    continue
                }

                scope.channel.writeFully(array, read)
            } while (true)
        } catch (cause: Throwable) {
            scope.channel.close(cause)
        } finally {
            pool.recycle(array)
            input.close()
        }
    }
}

/*
 * Grows a byte buffer on demand and copies its first `position` bytes into an `ob3`; `buffer` must
 * be set before `b` or `a` is called.
 */
package unnamed

internal class ByteArrayBuilder : pe2() {
    @JvmField
    var buffer: ByteArray? = null

    @JvmField
    var position: Int = 0

    override fun d(): Int = position

    override fun b(capacity: Int) {
        val buffer = this.buffer!!
        if (buffer.size < capacity) {
            // Growth at least doubles, e.g. a size-16 buffer asked for 20 grows to 32, and asked
            // for 40 grows to 40.
            val newBuffer = buffer.copyOf(maxOf(buffer.size * 2, capacity))
            this.buffer = newBuffer
        }
    }

    override fun a(): Any {
        // Only the first position bytes are copied.
        val copied = buffer!!.copyOf(position)
        return ob3(copied)
    }
}

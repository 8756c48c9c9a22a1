package unnamed

internal class ByteArrayBuilder : pe2() {
    @JvmField
    var buffer: ByteArray? = null

    @JvmField
    var size: Int = 0

    override fun d(): Int = size

    override fun b(capacity: Int) {
        // The buffer must be set first; growth at least doubles, e.g. 16 to 20 gives 32, 16 to 40
        // gives 40.
        val buffer = this.buffer!!
        if (buffer.size < capacity) {
            val newBuffer = buffer.copyOf(maxOf(buffer.size * 2, capacity))
            this.buffer = newBuffer
        }
    }

    override fun a(): Any {
        // Only the first size bytes are copied.
        val copied = buffer!!.copyOf(size)
        return ob3(copied)
    }
}

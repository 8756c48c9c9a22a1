/*
 * Grows a LongArray and hands back a copy trimmed to position; buffer must be assigned before
 * ensureCapacity or toArray is called.
 */
package unnamed

class LongArrayBuilder2 : ArrayBuilder() {
    lateinit var buffer: LongArray
    var position = 0

    override fun size(): Int = position

    override fun ensureCapacity(i: Int) {
        if (buffer.size < i) {
            // Doubles the buffer, or jumps straight to i if doubling is not enough: size 4 with i
            // 5 gives 8, and with i 10 gives 10.
            var newSize = buffer.size * 2
            if (i >= newSize) {
                newSize = i
            }
            buffer = buffer.copyOf(newSize)
        }
    }

    override fun toArray(): Any {
        return buffer.copyOf(position)
    }
}

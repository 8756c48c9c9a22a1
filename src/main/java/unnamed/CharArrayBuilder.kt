/*
 * Grows a char buffer for an array builder and returns its filled prefix; buffer must be set
 * before use.
 */
package unnamed

class CharArrayBuilder : ArrayBuilderKt() {
    lateinit var buffer: CharArray
    @JvmField
    var length: Int = 0

    override fun getLength(): Int {
        return this.length
    }

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            val curSize = buffer.size
            // Doubling wins unless the request is larger: size 8 and capacity 10 give 16, while
            // capacity 20 gives 20.
            val newSize = curSize * 2
            buffer = buffer.copyOf(if (capacity < newSize) newSize else capacity)
        }
    }

    override fun toCharArray(): CharArray {
        return buffer.copyOf(length)
    }
}

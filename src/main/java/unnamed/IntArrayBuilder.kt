/*
 * Collects ints in a growable array; build copies out the first position entries.
 */
package unnamed

class IntArrayBuilder : ArrayBuilderKt() {
    lateinit var data: IntArray
    override var position = 0
    override fun ensureCapacity(index: Int) {
        if (data.size < index) {
            // The array grows to twice its size or to index, whichever is larger: size 4 needing 5
            // becomes 8, and needing 10 becomes 10.
            val newSize = data.size * 2
            data = data.copyOf(if (index < newSize) newSize else index)
        }
    }

    override fun build(): IntArray = data.copyOf(position)
}

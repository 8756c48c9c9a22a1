/*
 * Walks a FloatArray from front to back and turns a read past the end into NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

/** An [Iterator] over a [FloatArray]. */
internal class FloatArrayIterator(@JvmField val array: FloatArray) : FloatIterator() {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextFloat():Float =
        try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the post-increment keeps `index` at `array.size` after a failed read.
            index--
            throw NoSuchElementException(e.message)
        }
}

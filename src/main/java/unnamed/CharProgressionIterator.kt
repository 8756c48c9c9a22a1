/*
 * Steps from first toward last by step, returning each char and stopping after the one equal to
 * last; an empty range starts exhausted.
 */
package unnamed

class CharProgressionIterator(first: Char, last: Char, step: Int) : CharIterator() {
    val step: Int = step
    val finalElement: Int = last.code
    var hasNext: Boolean = if (step > 0) {
        first <= last
    } else {
        first >= last
    }
    var next = if (hasNext) first.code else finalElement

    override fun nextChar(): Char {
        val value = next
        // Returning the final char clears hasNext, so any further call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }

    override fun hasNext(): Boolean = hasNext
}

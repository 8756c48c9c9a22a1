/*
 * Splits input.input into the ranges between delimiter matches that input.getNextMatch finds, and
 * yields each range as an IntRange. hasNext and next share a lazy cache. calcNext fills nextRange
 * once, and next hands that range out and resets the state so the following call computes again.
 * The last range always runs from the end of the previous match to the string's end. A positive
 * input.limit caps how many ranges are produced.
 */
package unnamed

import java.util.NoSuchElementException

import kotlin.ranges.IntRange

class DelimitedRangeIterator(private val input: DelimitedRangeSequence) : MutableIterator<IntRange>, IterableMarker {

    /**
     * -1 means not yet computed, 0 means exhausted, and 1 means nextRange holds a ready range.
     */
    private var state = -1

    private var nextRange: IntRange? = null

    private var currentStartIndex = 0



    private var nextSearchIndex: Int
    /**
     * Because of short-circuiting, this only advances when input.limit > 0. With a limit of 2, the
     * second range is already the whole remainder.
     */
    private var counter = 0

    init {
        // A start index outside the string is clamped into 0..length.
        val startIndex = IntRangeFactory.coerceIn(input.startIndex, 0, input.input.length)
        currentStartIndex = startIndex
        nextSearchIndex = currentStartIndex
    }

    private fun calcNext() {
        // Any String is longer than -1, so `nextSearchIndex > length` condition won't be `true`
        // if `nextSearchIndex == -1`.

        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
        } else {
            if (input.limit > 0 && ++counter >= input.limit || nextSearchIndex > input.input.length) {
                nextRange = IntRange(currentStartIndex, input.input.lastIndex)
                nextSearchIndex = -1
            } else {
                val match = input.getNextMatch(input.input, nextSearchIndex)

                if (match == null) {
                    nextRange = IntRange(currentStartIndex, input.input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // For "a,b" with a one-character match at 1, this yields 0..0 and the next
                    // start becomes 2.
                    nextRange = IntRangeFactory.until(currentStartIndex, index)
                    currentStartIndex = index + length
                    // If match was empty, increase nextSearchIndex to avoid endless loop.
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                }
            }
            state = 1
        }
    }

    override operator fun hasNext(): Boolean {
        if (state == -1)
            calcNext()
        return state == 1
    }

    override operator fun next(): IntRange {
        if (state == -1)
            calcNext()
        if (state == 0)
            throw NoSuchElementException()

        val result = nextRange!!

        // Clean next to avoid keeping reference on yielded instance.
        nextRange = null
        state = -1
        return result
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}

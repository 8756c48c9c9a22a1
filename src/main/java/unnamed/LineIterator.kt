/*
 * Yields the lines of text lazily, leaving out the break; \n, \r and \r\n each count as one break.
 * hasNext scans from position and caches lineEnd, delimiterLength and state, which next consumes
 * before moving position past the break.
 */
package unnamed

import java.util.NoSuchElementException

class LineIterator(@JvmField val text: String) : Iterator<String> {
    @JvmField var delimiterLength = 0
    @JvmField var lineEnd = 0
    @JvmField var position = 0
    @JvmField var state = 0 // 0 = not yet computed, 1 = has next, 2 = done

    override fun hasNext(): Boolean {
        if (state != 0) return state == 1

        if (delimiterLength < 0) {
            state = 2
            return false
        }

        var end = text.length
        var pos = position
        val len = text.length
        while (pos < len) {
            val c = text[pos]
            if (c == '\n' || c == '\r') {
                val afterBreak = pos + 1
                // "\r\n" counts as one two-character line break
                val breakLength = if (c == '\r' && afterBreak < text.length && text[afterBreak] == '\n') 2 else 1
                lineEnd = pos
                delimiterLength = breakLength
                state = 1
                return true
            }
            pos++
        }

        lineEnd = end
        // -1 marks the last line so the following hasNext returns false; "a\n" yields "a" then an
        // empty line, and empty text yields one empty line.
        delimiterLength = -1
        state = 1
        return true
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        val start = position
        val end = lineEnd
        position = delimiterLength + end
        return text.subSequence(start, end).toString()
    }
}

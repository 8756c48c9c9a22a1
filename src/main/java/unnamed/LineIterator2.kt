/*
 * Yields the lines of a buffered reader one at a time, reading one line ahead so repeated hasNext
 * calls read nothing more.
 */
package unnamed

import java.io.BufferedReader

private class LineIterator2(val source: IteratorSource) : Iterator<String> {
    private var nextLine: String? = null
    private var endReached = false

    override fun hasNext(): Boolean {
        if (nextLine == null && !endReached) {
            nextLine = (source.reader as BufferedReader).readLine()
            // A null read sets endReached, so the reader is never read again.
            if (nextLine == null) {
                endReached = true
            }
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val answer = nextLine
        nextLine = null
        return answer!!
    }
}

/*
 * Discards writes by skipping byteCount bytes from the source; close and flush do nothing.
 */
package unnamed

class NullSink : n03 {
    override fun close() {
        // No-op
    }

    override fun flush() {
        // No-op
    }

    override fun timeout(): r83 = r83.NONE

    override fun write(source: nj, byteCount: Long) {
        source.skip(byteCount)
    }
}

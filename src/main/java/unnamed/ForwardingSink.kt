/*
 * Base sink that forwards write, flush, timeout and close to the wrapped ByteSink, so subclasses
 * override only the calls they change; toString shows the subclass name and the delegate.
 */
package unnamed

abstract class ForwardingSink(
    @get:JvmName("delegate") val delegate: ByteSink
) : ByteSink {
    @DeprecatedApi
    fun _deprecated_delegate(): ByteSink = delegate

    override fun write(source: Buffer2, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun close() {
        delegate.close()
    }

    override fun toString(): String {
        return "${javaClass.simpleName}($delegate)"
    }
}

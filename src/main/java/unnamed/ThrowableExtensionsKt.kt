/*
 * Provides Throwable helpers: an addSuppressed that skips self-suppression, and a stack trace
 * rendered as a string.
 */
package unnamed

import java.io.PrintWriter
import java.io.StringWriter

fun Throwable.addSuppressedSafe(exception: Throwable) {
    // Throwable 不能把自身添加为被抑制的异常
    if (this !== exception) {
        this.addSuppressed(exception)
    }
}

val Throwable.stackTraceToString: String
get() {
    val sw = StringWriter()
    // The flush ensures all printed text has reached the StringWriter before it is read.
    val pw = PrintWriter(sw).apply { printStackTrace(this) }
    pw.flush()
    return sw.toString()
}

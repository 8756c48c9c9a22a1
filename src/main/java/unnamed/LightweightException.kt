/*
 * Throwable whose stack capture depends on kind. Kind 0 never records a stack trace, and any other
 * kind records it through Throwable's normal capture.
 */
package unnamed

class LightweightException(
    message: String?,
    private val kind: Int
) : Throwable(message) {
    init {
        if (kind != 0) fillInStackTrace()
    }

    override fun fillInStackTrace(): Throwable =
        when (kind) {
            0 ->
                this // skip capturing the stack trace
            else ->
                super.fillInStackTrace()
        }
}

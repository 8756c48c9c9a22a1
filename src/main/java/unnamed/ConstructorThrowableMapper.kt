/*
 * Turns a caught Throwable into a new one built reflectively from a stored constructor, keeping
 * the original as its cause; the mode picks the argument list.
 */
package unnamed

import java.lang.reflect.Constructor

class ConstructorThrowableMapper(
    private val constructor: Constructor<*>,
    private val mode: Int
) : Function1<Throwable, Throwable?> {

    override fun invoke(e: Throwable): Throwable? {
        // Any failure, such as a signature mismatch, a result that is not a Throwable, or
        // initCause rejecting a second cause, makes the result null instead of throwing.
        return runCatching {
            // mode 决定构造参数：0 为 (message, cause)，1 为 (cause)，2 为 (message)，其他为无参
            when (mode) {
                0 -> {
                    constructor.newInstance(e.message, e) as Throwable
                }

                1 -> {
                    constructor.newInstance(e) as Throwable
                }

                2 -> {
                    val instance = constructor.newInstance(e.message) as Throwable
                    instance.apply { initCause(e) }
                }

                else -> {
                    val instance = constructor.newInstance() as Throwable
                    instance.apply { initCause(e) }
                }
            }
        }.getOrNull()
    }
}

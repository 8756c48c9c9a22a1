package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Gets one Result, a value or an exception, plus the context it runs in.
 */
public interface CoroutineContinuation<T> {
    /**
     * Resumes the coroutine with either a successfully computed value or an exception.
     */
    public fun resumeWith(result: Result<T>)

    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    public val context: CoroutineContext
}

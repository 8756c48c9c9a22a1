package unnamed

import com.zenvovia.happy.look.net.HttpResponse
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException

/**
 * Continuation of a suspend service call returning HttpResponse (DelegatingCallHandler puts it in):
 * a call that fails (no connection, HTTP error, unreadable body) resumes the caller with an
 * HttpResponse whose code is -1 and msg the failure, so it takes the caller's error path instead of
 * throwing. Cancellation still throws.
 */
class HttpResponseContinuation(
    private val delegate: Continuation<Any>,
    val responseType: ParameterizedType
) : Continuation<Any> {
    override val context: CoroutineContext get() = delegate.context

    override fun resumeWith(result: Result<Any>) {
        val failure = result.exceptionOrNull()
        if (failure == null || failure is CancellationException) {
            delegate.resumeWith(result)
        } else {
            delegate.resumeWith(Result.success(HttpResponse<Any>(code = -1, msg = failure.message ?: failure.toString())))
        }
    }
}

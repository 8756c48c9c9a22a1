/*
 * Wraps another InvocationHandler and passes each proxy call through to it, with one change for
 * suspend methods whose declared result is an HttpResponse. For those, the trailing Continuation
 * argument is replaced with an HttpResponseContinuation built from the intercepted original and
 * the full response type, and the delegate then receives the altered argument array.
 */
package unnamed

import com.zenvovia.happy.look.net.HttpResponse
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

class DelegatingCallHandler(val delegate: InvocationHandler) : InvocationHandler {
    @Throws(Throwable::class)
    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
        val lastParameter = method.genericParameterTypes.lastOrNull() as? ParameterizedType
        // A suspend function ends with a Continuation parameter whose lower bound is the return type
        val lastTypeArgument = if (lastParameter?.rawType == Continuation::class.java) {
            val continuationParameter = method.genericParameterTypes.lastOrNull() as? ParameterizedType
            (continuationParameter?.actualTypeArguments?.firstOrNull() as? WildcardType)?.lowerBounds?.firstOrNull()
        } else {
            null
        }

        // Any other method, suspend or not, reaches the delegate with its arguments untouched.
        if (lastTypeArgument is ParameterizedType && lastTypeArgument.rawType == HttpResponse::class.java) {
            // This branch runs only when the last parameter is a Continuation, so args holds at
            // least that argument.
            val continuationIndex = args!!.size - 1
            @Suppress("UNCHECKED_CAST") val originalContinuation = args.last() as Continuation<Any>
            args[continuationIndex] = HttpResponseContinuation(originalContinuation.intercepted(), lastTypeArgument)
        }

        return delegate.invoke(proxy, method, args)
    }
}

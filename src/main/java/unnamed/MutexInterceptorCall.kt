package unnamed

import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

suspend inline fun LoginInterceptor.interceptLocked(
    callerRequest: Request,
    callerChain: RealInterceptorChain,
): Response {
    // Calls that share loginMutex run one at a time. The lock is released when retryWithLogin
    // returns or throws.
    loginMutex.withLock {
        return retryWithLogin(callerRequest, callerChain)
    }
}

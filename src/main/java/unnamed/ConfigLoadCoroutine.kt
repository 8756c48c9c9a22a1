package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The splash's start-up login on the session manager's scope: logs in as a visitor for the splash. */
class ConfigLoadCoroutine(
    private val sessionManager: UserSessionManager,
    private val callback: ConfigLoadCallback,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sessionManager.loginAsVisitor(callback)
    }
}

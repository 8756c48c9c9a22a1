package unnamed

import com.zenvovia.happy.look.ui.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * MainActivityStartedCollector's block, run again each time a MainActivity is started: the
 * MainActivity in front (the one started last) follows each deep link as it comes. Built as its
 * caller builds it, with a suspend lambda's arity and completion; it captures nothing.
 */
class MainLifecycleBlock(arity: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppContext.appViewModel().deepLinkState.collectLatest { state ->
            MainActivity.front?.get()?.let { DeepLinkHandler2(it).handle(state) }
        }
    }
}

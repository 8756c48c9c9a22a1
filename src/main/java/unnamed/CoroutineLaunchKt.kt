package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [block] in [context] with [scope] attached and returns the job together with [scope].
 */
public fun CoroutineScope.launchTracked (
    context: CoroutineContext,
    scope: Repository,
    track: Boolean,
    block: suspend CoroutineScope.() -> Unit
): TrackedJob {
    // The dispatcher comes from the calling scope, not from context.
    val dispatcher = this.coroutineContext[CoroutineDispatcher]
    val job = launch(context) {
        runTracked(
            track,
            scope,
            block,
            dispatcher
        )
    }
    // Runs for scope when the job completes, fails or is cancelled.
    job.invokeOnCompletion(RepositoryCompletion(scope, 2))

    return TrackedJob(
        job,
        scope
    )
}


/**
 * Launches [block] with a new [Repository] built from [flag].
 */
public fun CoroutineScope.launchSimple(
    coroutineContext: CoroutineContext,
    flag: Boolean,
    block: suspend CoroutineScope.() -> Unit
): TrackedJob {
    // Tracking is always on here.
    return launchTracked(coroutineContext, Repository(flag), true, block)
}

/*
 * Runs ctx under a new SupervisorJob whose parent is the job previously stored in ctx's context.
 * That job is tied to the call context's Job through completion handlers. It completes once the
 * run ends, and exceptionally if the run throws.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

suspend fun superviseJob(client: k11, ctx: ScopedTask) {
    val job = SupervisorJob((ctx.context as u21).e)
    val callContext = client.d
    // Throws if the client's call context holds no Job.
    val parentJob = callContext[Job.Key]!!
    z21.a
    val cleanupHandler = parentJob.invokeOnCompletion(k20(job, 1))
    job.invokeOnCompletion(DisposeHandleCallback(cleanupHandler, 0))
    try {
        (ctx.context as u21).e = job
        ctx.run()
    } catch (throwable: Throwable) {
        try {
            job.completeExceptionally(throwable)
            throw throwable
        } finally {
            // After completeExceptionally, this complete() call returns false and has no effect.
            job.complete()
        }
    }
    job.complete()
}

/*
 * Registers itself as a cancelling completion handler on a job; when the job cancels or completes,
 * it clears itself from the owner's handle slot, disposes its registration and passes any failure
 * cause to the owner.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalCoroutinesApi::class)
class JobCompletionHandle(
    val owner: JobOwner,
    val job: Job
) : (Throwable?) -> Unit {

    var handle: DisposableHandle? = null

    init {
        val disposableHandle = job.invokeOnCompletion(onCancelling = true, handler = this)
        // If the job already finished, the handler has already run, so the registration is not
        // kept.
        if (job.isActive) {
            handle = disposableHandle
        }
    }

    fun dispose() {
        handle?.let {
            this.handle = null
            it.dispose()
        }
    }

    override fun invoke(cause: Throwable?) {
        // Detach this handle from the owner unless another handle has already replaced it
        do {
            val updater = JobOwner.handleUpdater
        } while (!updater.compareAndSet(owner, this, null) && updater.get(owner) === this)
        dispose()
        if (cause != null) {
            JobOwner.failWithCause(owner, job, cause)
        }
    }
}

/*
 * A function object that cancels the given job whenever it is invoked, whatever the cause.
 */
package unnamed

import kotlinx.coroutines.Job

internal class JobCanceller(private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}

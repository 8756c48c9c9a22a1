/*
 * Completes an AbstractJobCoroutine with a result and wakes whatever was waiting on it. resumeWith
 * replaces the coroutine's shared state through a compare-and-set retry loop. It then notifies the
 * previous holder of that state, which is either a waiting thread or a suspended continuation.
 * Last, it updates the job and releases the handle.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

class ContinuationWrapper(val cont: AbstractJobCoroutine) : Continuation2 {


    /**
     * Set once in init: the default context, plus the coroutine's job when it has one.
     */
    override val context: CoroutineContext

    init {
        val job = cont.job
        if (job != null) {
            context = DefaultCoroutineContext.context.plus(job)
        } else {
            context = DefaultCoroutineContext.context
        }
    }


    override fun resumeWith(result: Any?) {
        // The stored value is the exception for a failed result and Unit otherwise, so a
        // successful value itself is never kept in the state.
        val r = JsonDefaults.exceptionOrNull(result) ?: Unit
        while (true) {
            val old = cont.state
            // 只有等待中的线程、挂起的续体或自身才会被替换为结果，否则直接返回
            if (old is Thread || old is Continuation2 || old == this) {
                // A failed compare-and-set means another writer changed the state, so the loop
                // rereads and tries again; it stops once the state holds anything other than a
                // waiter.
                if (AbstractJobCoroutine.stateUpdater.compareAndSet(
                        cont,
                        old,
                        r
                    )
                ) {
                    if (old is Thread) {
                        // The thread is handed to the callback in ParkerHolder.current, or to
                        // ThreadParker.PARKING when none is set.
                        val parker = (ParkerHolder.current.get() as ValueCallback2?) ?: ThreadParker.PARKING
                        parker.onResult(old)
                    }
                    else if (old is Continuation2) {
                        // A suspended continuation is resumed only on failure; on success it is
                        // swapped out without being resumed.
                        val error = JsonDefaults.exceptionOrNull(result)
                        if (error != null) {
                            old.resumeWith(ResultUtils.createFailure(error))
                        }

                    }
                    // 若以非CancellationException的异常结束，取消所属的Job
                    if (result is Failure && JsonDefaults.exceptionOrNull(result) !is CancellationException) {
                        cont.job?.cancel()
                    }
                    // 释放句柄
                    cont.handle?.dispose()
                    break
                }
            } else {
                break
            }
        }

    }



}

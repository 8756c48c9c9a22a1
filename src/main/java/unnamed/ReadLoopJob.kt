/*
 * Runs a read loop that takes a buffer on each resume, fills it from the adapter's channel and
 * publishes the byte count in result. Each pass swaps the shared state, from a Thread (which is
 * then unparked) or from this object, to the loop's own continuation. The other side can then
 * resume the loop with the next buffer.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Job

class ReadLoopJob(job: Job, private val adapter: ChannelInputAdapter): BlockingAdapterBase(job) {
    override suspend fun runLoop(){
        var count = 0
        while(true){
            result = count
            // Hands the last count to the waiting thread and suspends until it passes the next buffer
            val buffer = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                var thread: Thread? = null
                // Retries until the compare-and-set succeeds; any state other than a Thread or
                // this object is rejected with an exception.
                while(true){
                    val current = state
                    val next: Continuation<Any?>
                    if(current is Thread){
                        next = continuation.intercepted()
                        thread = current
                    } else {
                        if(current != this){
                            throw IllegalStateException("Already suspended or in finished state")
                        }
                        next = continuation.intercepted()
                    }
                    if(stateUpdater.compareAndSet(this, current, next)){
                        if(thread != null){
                            (currentParking.get() ?: DefaultParking).unpark(thread)
                        }
                        return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
                    }
                }
            } as ByteArray
            count = adapter.channel.readAvailable(buffer, offset, length)
            // A count of -1 means end of input: the adapter's job completes, and -1 is left in
            // result.
            if(count==-1){
                adapter.job.complete()
                result = count
                return
            }
        }
    }
}

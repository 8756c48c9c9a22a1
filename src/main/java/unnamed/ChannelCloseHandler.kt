/*
 * Acts as a one-argument callback on a ChapterRepository, chosen by mode: 0 parks or resumes a
 * writer continuation, 1 marks the channel closing and closes it with an unwrapped cause, and
 * other modes close it with the argument. Mode 0 shares state with other code through the
 * repository's _writeOp slot, which is claimed and released by compare-and-set.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

class ChannelCloseHandler(private val channel: ChapterRepository, private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (this.mode) {
            0 -> {
                val cont = arg as Continuation<Unit>
                // The size is read once, so every check and completeWrite use the same size.
                val size = ChapterRepository.writeSize(this.channel)
                var closed: ClosedToken? = null
                retry@ while (true) {
                    closed = ChapterRepository.closedState(this.channel)
                    if (closed != null) {
                        break
                    }
                    if (this.channel.shouldSuspendWrite(size)) {
                        // Park the intercepted continuation as the pending write operation
                        val intercepted = cont.intercepted()
                        // Only one writer may be parked at a time; if the slot is already taken,
                        // this loop ends and the exception below is thrown.
                        while (this.channel._writeOp == null) {
                            if (!this.channel.shouldSuspendWrite(size)) {
                                continue@retry
                            }
                            val updater = ChapterRepository.writeOpUpdater
                            do {
                                if (updater.compareAndSet(this.channel, null, intercepted)) {
                                    // This is rechecked after publishing: if the wait stopped
                                    // being needed in the meantime, the continuation is withdrawn
                                    // and the loop restarts.
                                    if (!this.channel.shouldSuspendWrite(size)) {
                                        // No longer has to wait: take the continuation back and retry
                                        do {
                                            if (updater.compareAndSet(this.channel, intercepted, null)) {
                                                continue@retry
                                            }
                                        } while (updater.get(this.channel) === intercepted)
                                    }
                                    // This is also reached when another party took the
                                    // continuation out of the slot before it could be withdrawn.
                                    this.channel.completeWrite(size)
                                    return COROUTINE_SUSPENDED
                                }
                            } while (updater.get(this.channel) == null)
                        }
                        throw IllegalStateException("Operation is already in progress")
                    }
                    // No wait is needed, so the continuation resumes directly, yet
                    // COROUTINE_SUSPENDED is still returned.
                    cont.resume(Unit)
                    this.channel.completeWrite(size)
                    return COROUTINE_SUSPENDED
                }
                ExceptionUtils.rethrow(closed!!.cause())
                throw NullPointerException()
            }
            1 -> {
                // With a null cause only markClosing runs and close is not called.
                var cause = arg as Throwable?
                ChapterRepository.markClosing(this.channel)
                if (cause != null) {
                    // Unwrap nested cancellation exceptions down to the underlying cause
                    var current: Throwable = cause
                    // For example, a CancellationException caused by an IOException closes with
                    // the IOException, one without a cause is used itself, and a self-caused one
                    // keeps the original argument.
                    while (true) {
                        if (current is CancellationException) {
                            if (current == current.cause) {
                                break
                            }
                            val next = current.cause
                            if (next != null) {
                                current = next
                                continue
                            }
                        }
                        cause = current
                        break
                    }
                    this.channel.close(cause)
                }
                return Unit
            }
            else -> {
                this.channel.close(arg as Throwable?)
                return Unit
            }
        }
    }
}

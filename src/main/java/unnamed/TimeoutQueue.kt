/*
 * Keeps a singly linked queue of TimeoutNode objects, anchored at the shared TimeoutNode.head
 * sentinel and ordered by remaining time, for a watchdog thread to expire. schedule inserts a node
 * and starts the watchdog on first use, and remove unlinks a node. takeExpiredNode waits on
 * TimeoutNode.condition until the first node expires. The queue parameter is never read. Because
 * these functions await and signal on condition, the caller must hold the lock that condition
 * belongs to.
 */
package unnamed

import java.util.concurrent.TimeUnit

class TimeoutQueue {
    companion object {
        @JvmStatic
        fun schedule(queue: TimeoutQueue, timeout: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
            // The sentinel head and the daemon watchdog are created together on the first
            // schedule; as a daemon, the thread does not keep the JVM alive.
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                WatchdogThread("Okio Watchdog").apply {
                    isDaemon = true
                    start()
                }
            }
            val now = System.nanoTime()
            when {
                // With both a timeout and a deadline, the earlier one wins: a 5 s timeout with a
                // deadline 3 s away gives timeoutAt = now + 3 s.
                timeoutNanos != 0L && hasDeadline -> {
                    timeout.timeoutAt = now + minOf(timeoutNanos, timeout.deadlineNanoTime() - now)
                }
                timeoutNanos != 0L -> {
                    timeout.timeoutAt = now + timeoutNanos
                }
                hasDeadline -> {
                    timeout.timeoutAt = timeout.deadlineNanoTime()
                }
                else -> throw AssertionError()
            }
            // Insert the node so the queue stays ordered by remaining time
            val delay = timeout.remainingNanos(now)
            val head = TimeoutNode.head!!
            var prev = head
            while (prev.next != null) {
                val nextNode = prev.next!! // 先检查并保存next
                // The scan stops at the first node with strictly more time left, so nodes with
                // equal time keep their insertion order.
                if (delay < nextNode.remainingNanos(now)) break
                prev = nextNode
            }
            timeout.next = prev.next
            prev.next = timeout
            // Only a new first node changes how long the watchdog should sleep, so the watchdog is
            // signalled only in that case.
            if (prev === TimeoutNode.head) {
                TimeoutNode.condition.signal()
            }
        }

        @JvmStatic
        fun remove(queue: TimeoutQueue, node: TimeoutNode) {
            // The walk checks each node's next, starting at the sentinel, so the sentinel itself
            // is never removed; a node that is not queued throws.
            for (current in generateSequence(TimeoutNode.head) { it.next }) {
                if (current.next === node) {
                    current.next = node.next
                    node.next = null
                    return
                }
            }
            throw IllegalStateException("node was not found in the queue")
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeExpiredNode(): TimeoutNode? {
            val node = TimeoutNode.head!!
            val headNext = node.next

            if (headNext == null) {
                val startNanos = System.nanoTime()
                // With an empty queue, the watchdog waits up to IDLE_TIMEOUT_MILLIS, and a signal
                // from schedule ends the wait early.
                TimeoutNode.condition.await(
                    TimeoutNode.IDLE_TIMEOUT_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                // Returning the head signals that the queue stayed idle
                return when {
                    // The idle result needs both an empty queue and the full idle time elapsed;
                    // waking because a node arrived gives null instead.
                    TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.IDLE_TIMEOUT_NANOS -> TimeoutNode.head
                    else -> null
                }
            }

            val waitNanos = headNext.remainingNanos(System.nanoTime())
            // When the first node is not yet due, the call sleeps until that node's time, then
            // returns null without expiring it, so the head is read again on the next call.
            if (waitNanos > 0) {
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            val currentHead = TimeoutNode.head!!
            // The expired node is unlinked from the head and its next link cleared, and its state
            // is set to 2 before it is returned.
            currentHead.next = headNext.next
            headNext.next = null
            headNext.state = 2
            return headNext
        }
    }
}

/*
 * Runnable bound to a TaskQueue and stamped with a time at creation. When the queue is idle, it
 * adds itself to the pending queue. When the queue is busy, it sets the drain request and drains.
 * Either way it schedules the next run if shouldSchedule says so.
 */
package unnamed;

public final class QueuedRunnable implements Runnable {
    public final long timestamp;
    public final TaskQueue owner;

    public QueuedRunnable(long j, TaskQueue taskQueue) {
        this.timestamp = j;
        this.owner = taskQueue;
    }

    @Override
    public final void run() {
        TaskQueue taskQueue = this.owner;
        if (!taskQueue.busy) {
            taskQueue.pending.offer(this);
        } else {
            taskQueue.drainRequested = true;
            taskQueue.drain();
        }
        if (taskQueue.shouldSchedule()) {
            taskQueue.scheduleNext();
        }
    }
}

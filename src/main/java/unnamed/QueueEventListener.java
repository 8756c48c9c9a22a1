package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Feeds sync-service events into a bounded queue for a consumer.
 */
public final class QueueEventListener implements ServiceEventListener {
    public final ArrayBlockingQueue queue;

    public QueueEventListener(ArrayBlockingQueue arrayBlockingQueue) {
        this.queue = arrayBlockingQueue;
    }

    @Override // unnamed.ServiceEventListener
    public final void onEvent(ServiceEvent event) {
        // The queue rejects null, so a placeholder stands in for a missing event.
        Object item = event == null ? new Object() : event;
        // offer never blocks. If the queue is full the item is silently dropped, because the false
        // result is ignored.
        this.queue.offer(item);
    }

    @Override // unnamed.ServiceEventListener
    public final ServiceType getType() {
        return ServiceType.SYNC_SERVICE;
    }
}

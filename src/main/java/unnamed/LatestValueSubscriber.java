/*
 * Passes notifications through a queue that holds a single item. onNext queues a notification when
 * pending was exactly 1, resetting it to 0, or when the notification is terminal, meaning its
 * value is null or an ErrorHolder. Other values are dropped.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class LatestValueSubscriber extends DisposableObserverBase {
    public final ArrayBlockingQueue queue = new ArrayBlockingQueue(1);
    public final AtomicInteger pending = new AtomicInteger();

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
        AppUtils.onError(error);
    }

    @Override
    public final void onNext(Object obj) {
        EventNotification notification = (EventNotification) obj;
        if (this.pending.getAndSet(0) != 1) {
            Object value = notification.value;
            if (value != null && !(value instanceof ErrorHolder)) {
                return;
            }
        }
        while (true) {
            ArrayBlockingQueue queue = this.queue;
            if (queue.offer(notification)) {
                return;
            }
            // A terminal notification already queued takes the place of the one being offered.
            EventNotification polled = (EventNotification) queue.poll();
            // A null poll means a consumer emptied the slot in the meantime, so the same offer is
            // simply retried.
            if (polled != null) {
                Object polledValue = polled.value;
                if (polledValue != null && !(polledValue instanceof ErrorHolder)) {
                    // A queued ordinary value is discarded, and the new notification is offered
                    // again.
                    continue;
                }
                notification = polled;
            }
        }
    }
}

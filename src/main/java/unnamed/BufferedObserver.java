/*
 * A single group's buffer in a grouping operator. Items are queued in a single-producer SpscQueue
 * and replayed to at most one subscriber through drainLoop. The inherited AtomicInteger is a
 * work-in-progress counter, so only one thread drains at a time and extra drain requests are
 * counted rather than lost. When the group is cancelled, it removes itself from the parent's
 * observer map and decrements the parent's count, and whichever group brings that count to zero
 * disposes the shared upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferedObserver extends AtomicInteger implements Disposable, ObservableSource {

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicBoolean subscribed = new AtomicBoolean();
    public final AtomicReference<Observer3> downstream = new AtomicReference<>();
    /**
     * Holds items that arrive before or while the subscriber is draining; drainLoop polls it until
     * empty.
     */
    public final SpscQueue queue;
    public final ParentObserver parent;
    public final Object key;
    public final boolean delayError;

    /**
     * Read before polling in drainLoop; error must already be set when done becomes true, since
     * error is not volatile.
     */
    public volatile boolean done;
    public Throwable error;

    public BufferedObserver(int bufferSize, ParentObserver parent, Object key, boolean delayError) {
        queue = new SpscQueue(bufferSize);
        this.parent = parent;
        this.key = key;
        this.delayError = delayError;
    }

    public final void drainLoop() {
        // Only the caller that moves the counter from 0 drains; others just increment it and rely
        // on this loop to pick up their work.
        if (getAndIncrement() == 0) {
            SpscQueue q = queue;
            boolean delayError = this.delayError;
            Observer3 a = this.downstream.get();
            // Counts the drain requests already handled; it is subtracted from the counter at the
            // end of each pass.
            int missed = 1;
            for (;;) {
                // With no subscriber yet, nothing is polled and queued items wait for subscribe to
                // set downstream and drain again.
                if (a != null) {
                    for (;;) {
                        // done is read before poll so that a true done with an empty poll means
                        // nothing more can ever arrive.
                        boolean d = done;
                        Object v = q.poll();
                        boolean empty = v == null;
                        boolean cancelled = this.cancelled.get();

                        if (cancelled) {
                            queue.clear();
                            // Remove this group from the parent; the last group disposes the upstream.
                            Object groupKey = key == null ? ParentObserver.NULL_KEY : key;
                            parent.observers.remove(groupKey);
                            if (parent.decrementAndGet() == 0) {
                                parent.disposable.dispose();
                            }
                            downstream.lazySet(null);
                            return;
                        }

                        // With delayError, termination waits until every queued item has been
                        // delivered; otherwise an error is sent at once and the remaining items
                        // are dropped.
                        if (d) {
                            if (delayError) {
                                if (empty) {
                                    Throwable e = error;
                                    downstream.lazySet(null);
                                    if (e != null) {
                                        a.onError(e);
                                    } else {
                                        a.onComplete();
                                    }
                                    return;
                                }
                            } else {
                                Throwable e = error;
                                if (e != null) {
                                    queue.clear();
                                    downstream.lazySet(null);
                                    a.onError(e);
                                    return;
                                }
                                if (empty) {
                                    downstream.lazySet(null);
                                    a.onComplete();
                                    return;
                                }
                            }
                        }
                        // Queue is empty but the source is not done, so this pass ends and the
                        // missed count decides whether to loop.
                        if (empty) {
                            break;
                        }

                        a.onNext(v);
                    }
                }

                // Example: if two drain calls arrive during a pass, the counter is 3; subtracting
                // 1 leaves 2, so the loop runs again and then subtracts 2 to reach 0.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
                // Picks up a subscriber that was set after this drain began.
                if (a == null) {
                    a = this.downstream.get();
                }
            }
        }
    }

    /**
     * Only the first dispose acts, and it does the parent cleanup only when no drain is running;
     * either way the counter stays above zero, so later drainLoop calls never enter.
     */
    @Override
    public final void dispose() {
        if (cancelled.compareAndSet(false, true)) {
            if (getAndIncrement() == 0) {
                downstream.lazySet(null);
                Object groupKey = key == null ? ParentObserver.NULL_KEY : key;
                parent.observers.remove(groupKey);
                if (parent.decrementAndGet() == 0) {
                    parent.disposable.dispose();
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return cancelled.get();
    }

    @Override
    public final void subscribe(Observer3 observer) {
        // Only one subscriber per group is allowed; any later one gets an IllegalStateException
        // through its onError.
        if (subscribed.compareAndSet(false, true)) {
            observer.onSubscribe(this);

            // Set after onSubscribe so the observer can dispose there; the cancelled check then
            // clears it and skips draining.
            downstream.lazySet(observer);
            if (cancelled.get()) {
                downstream.lazySet(null);
                return;
            }

            // Delivers anything buffered before the subscription and any terminal state already
            // reached.
            drainLoop();
        } else {
            EmptyDisposable.error(new IllegalStateException("Only one Observer allowed!"), observer);
        }
    }
}

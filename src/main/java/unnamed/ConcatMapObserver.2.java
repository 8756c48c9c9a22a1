package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Splits upstream items into consecutive UnicastSubject windows emitted downstream. The class's
 * own counter serialises drain; `wip` counts the main subscription plus each open window.
 */
public final class ConcatMapObserver extends AtomicInteger implements Observer3, Disposable, Runnable {
    // Queued to close the current window and open the next one
    public static final Object COMPLETE_SENTINEL = new Object();
    public final Observer3 downstream;
    public volatile boolean done;
    public UnicastSubject inner;
    public final BoundaryObserver innerObserver;
    public final AtomicThrowable errors;
    public final AtomicBoolean cancelled;
    public final int prefetch;
    public final PolymorphicHolder queue;
    public final AtomicReference upstream;
    public final AtomicInteger wip;

    public ConcatMapObserver(Observer3 downstream, int prefetch) {
        super();
        this.downstream = downstream;
        this.prefetch = prefetch;
        this.innerObserver = new BoundaryObserver(this, 1);
        this.upstream = new AtomicReference();
        // Starts at 1 for the main subscription. Upstream is disposed only when dispose and every
        // window's run() have brought it to 0.
        this.wip = new AtomicInteger(1);
        this.queue = new PolymorphicHolder(24);
        this.errors = new AtomicThrowable();
        this.cancelled = new AtomicBoolean();
        return;
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop. Concurrent callers just
        // raise the missed count.
        if (this.getAndIncrement() != 0) {
            return;
        }
        Observer3 downstream = this.downstream;
        PolymorphicHolder queue = this.queue;
        AtomicThrowable errors = this.errors;
        int missed = 1;
        while (this.wip.get() != 0) {
            UnicastSubject window = this.inner;
            boolean isDone = this.done;
            // Once an error is recorded and done is set, queued items are dropped. The error goes
            // to the open window and downstream.
            if (isDone && (errors.get() != null)) {
                queue.clear();
                Throwable error = ExceptionHelper.terminate(errors);
                if (window != null) {
                    this.inner = null;
                    window.onError(error);
                }
                downstream.onError(error);
                return;
            }
            Object item = queue.poll();
            boolean empty = item == null;
            if (isDone && empty) {
                Throwable error = ExceptionHelper.terminate(errors);
                if (error == null) {
                    if (window != null) {
                        this.inner = null;
                        window.onComplete();
                    }
                    downstream.onComplete();
                    return;
                }
                if (window != null) {
                    this.inner = null;
                    window.onError(error);
                }
                downstream.onError(error);
                return;
            }
            if (empty) {
                // Exits only when no drain request arrived meanwhile. Otherwise it loops again
                // with the remaining count.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            } else {
                // onSubscribe queues the sentinel first, so a window is open before the first
                // upstream item is polled.
                if (item != ConcatMapObserver.COMPLETE_SENTINEL) {
                    window.onNext(item);
                    continue;
                }
                if (window != null) {
                    this.inner = null;
                    window.onComplete();
                }
                // After dispose no new window opens. Each new window adds one to wip, keeping
                // upstream alive while it is open.
                if (!this.cancelled.get()) {
                    UnicastSubject next = this.inner = new UnicastSubject(this.prefetch, this);
                    this.wip.getAndIncrement();
                    downstream.onNext(next);
                }
            }
        }
        // Reached when wip hits 0; anything still queued is discarded.
        queue.clear();
        this.inner = null;
        return;
    }

    public final void enqueueSentinel() {
        this.queue.offer(ConcatMapObserver.COMPLETE_SENTINEL);
        this.drain();
        return;
    }

    @Override
    public final void dispose() {
        // Runs once. It releases the main subscription's count and cuts upstream only if no window
        // is still open.
        if (this.cancelled.compareAndSet(false, true)) {
            this.innerObserver.dispose();
            if (this.wip.decrementAndGet() == 0) {
                DisposableHelper.dispose(this.upstream);
            }
        }
        return;
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled.get();
    }

    @Override
    public final void onComplete() {
        this.innerObserver.dispose();
        this.done = true;
        this.drain();
        return;
    }

    @Override
    public final void onError(Throwable error) {
        this.innerObserver.dispose();
        AtomicThrowable errors = this.errors;
        // A second error after termination cannot be delivered and goes to AppUtils.onError.
        if (ExceptionHelper.addThrowable(errors, error)) {
            this.done = true;
            this.drain();
            return;
        } else {
            AppUtils.onError(error);
            return;
        }
    }

    @Override
    public final void onNext(Object item) {
        this.queue.offer(item);
        this.drain();
        return;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.setOnce(this.upstream, disposable)) {
            // Only the first successful subscription opens the initial window.
            this.enqueueSentinel();
        }
        return;
    }

    @Override
    public final void run() {
        if (this.wip.decrementAndGet() == 0) {
            DisposableHelper.dispose(this.upstream);
        }
        return;
    }
}

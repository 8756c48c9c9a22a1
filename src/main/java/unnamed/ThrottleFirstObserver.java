/*
 * Throttle-first operator: it passes an item through, then drops items until a timer on the worker
 * clears the throttled flag after timeout in unit. The observer is itself the timer's Runnable
 * and, as an AtomicReference, holds the pending timer's Disposable. Completion or an error passes
 * downstream once and then disposes the worker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ThrottleFirstObserver extends AtomicReference<Disposable> implements StreamObserver, Disposable, Runnable {
    public final DownstreamObserver downstream;
    public final long timeout;
    public final TimeUnit unit;
    public final Worker worker;
    public Disposable upstream;
    /**
     * Volatile because run() clears it from the worker while onNext reads it on the upstream
     * thread.
     */
    public volatile boolean throttled;
    public boolean done;

    public ThrottleFirstObserver(DownstreamObserver downstreamObserver, long j, TimeUnit timeUnit, Worker worker) {
        this.downstream = downstreamObserver;
        this.timeout = j;
        this.unit = timeUnit;
        this.worker = worker;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
        this.worker.dispose();
    }

    @Override
    public final boolean isDisposed() {
        // Reflects the worker, so it turns true after dispose, onComplete or onError.
        return this.worker.isDisposed();
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
            this.worker.dispose();
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // An error arriving after a terminal event goes to the global AppUtils handler instead
            // of downstream.
            AppUtils.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
        this.worker.dispose();
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.throttled && !this.done) {
            this.throttled = true;
            this.downstream.onNext(obj);
            // Any earlier timer is disposed before the new one replaces it, so only one timer can
            // clear the flag.
            Disposable disposable = (Disposable) get();
            if (disposable != null) {
                disposable.dispose();
            }
            // Example with a timeout of 300 ms: an item at 0 ms passes, items before 300 ms are
            // dropped, and the first one after that passes.
            DisposableHelper.replace(this, this.worker.schedule(this, this.timeout, this.unit));
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second onSubscribe, so downstream is subscribed only once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void run() {
        this.throttled = false;
    }
}

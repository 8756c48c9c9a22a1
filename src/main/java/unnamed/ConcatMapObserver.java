package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Maps each upstream item to an ObservableSource and runs them one at a time. The inherited
 * integer counts pending drain requests.
 */
public final class ConcatMapObserver extends AtomicInteger implements Observer3, Disposable {
    public final Observer3 downstream;
    public final CompletableMapper mapper;
    public final int prefetch;
    public final boolean delayErrors;
    public final AtomicThrowable errors;
    public final InnerObserver2 inner;
    public volatile boolean cancelled;
    public Disposable upstreamDisposable;
    public volatile boolean innerActive;
    public volatile boolean done;
    public SimpleQueue queue;
    public int fusionMode;

    public ConcatMapObserver(int prefetch, CompletableMapper mapper, Observer3 completableObserver, boolean delayErrors) {
        this.downstream = completableObserver;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.delayErrors = delayErrors;
        this.errors = new AtomicThrowable();
        this.inner = new InnerObserver2(completableObserver, this, 0);
    }

    public final void drain() {
        // Only the call that moves the counter from 0 runs the loop. Other calls just increment it
        // and leave their work to this loop.
        if (getAndIncrement() == 0) {
            boolean isEmpty;
            Observer3 completableObserver = this.downstream;
            SimpleQueue queue = this.queue;
            AtomicThrowable atomicThrowable = this.errors;
            while (true) {
                // No item is taken while innerActive is set. The pass only re-checks the counter.
                if (!this.innerActive) {
                    if (this.cancelled) {
                        queue.clear();
                        return;
                    }
                    // Without delayErrors the first collected error ends the stream at once. With
                    // it, errors wait until upstream is done and the queue is empty.
                    if (!this.delayErrors && atomicThrowable.get() != null) {
                        queue.clear();
                        this.cancelled = true;
                        completableObserver.onError(ExceptionHelper.terminate(atomicThrowable));
                        return;
                    }
                    // done is read before polling. So done plus an empty poll means nothing was
                    // offered in between.
                    boolean isDone = this.done;
                    Object poll;
                    try {
                        poll = queue.poll();
                    } catch (Throwable th) {
                        AppUtils2.rethrowFatal(th);
                        this.cancelled = true;
                        this.upstreamDisposable.dispose();
                        ExceptionHelper.addThrowable(atomicThrowable, th);
                        Throwable b = ExceptionHelper.terminate(atomicThrowable);
                        completableObserver.onError(b);
                        return;
                    }
                    if (poll == null) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    // Terminal point: a collected error wins over completion.
                    if (isDone && isEmpty) {
                        this.cancelled = true;
                        Throwable b2 = ExceptionHelper.terminate(atomicThrowable);
                        if (b2 != null) {
                            completableObserver.onError(b2);
                            return;
                        } else {
                            completableObserver.onComplete();
                            return;
                        }
                    }
                    if (!isEmpty) {
                        ObservableSource observableSource;
                        try {
                            Object apply = this.mapper.apply(poll);
                            AppUtils2.checkNotNull(apply, "The mapper returned a null ObservableSource");
                            observableSource = (ObservableSource) apply;
                        } catch (Throwable th3) {
                            AppUtils2.rethrowFatal(th3);
                            this.cancelled = true;
                            this.upstreamDisposable.dispose();
                            queue.clear();
                            ExceptionHelper.addThrowable(atomicThrowable, th3);
                            Throwable b3 = ExceptionHelper.terminate(atomicThrowable);
                            completableObserver.onError(b3);
                            return;
                        }
                        // Callable sources are evaluated in place instead of subscribed. Null
                        // results are skipped. A thrown error is recorded, and without delayErrors
                        // it is emitted on the next pass.
                        if (observableSource instanceof Callable) {
                            Object call;
                            try {
                                call = ((Callable) observableSource).call();
                            } catch (Throwable th2) {
                                AppUtils2.rethrowFatal(th2);
                                ExceptionHelper.addThrowable(atomicThrowable, th2);
                                continue;
                            }
                            if (call != null && !this.cancelled) {
                                completableObserver.onNext(call);
                            }
                            continue;
                        }
                        // Set before subscribing, so the flag is already up if the inner source
                        // signals during subscribe.
                        this.innerActive = true;
                        observableSource.subscribe(this.inner);
                    }
                }
                // Decrements one at a time, so each missed call costs one more pass. A counter of
                // 3 means two more passes.
                if (decrementAndGet() == 0) {
                    return;
                }
            }
        }
    }

    @Override
    public final void dispose() {
        this.cancelled = true;
        this.upstreamDisposable.dispose();
        InnerObserver2 inner = this.inner;
        DisposableHelper.dispose(inner);
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public final void onError(Throwable th) {
        AtomicThrowable atomicThrowable = this.errors;
        // If the error container is already terminated, the throwable goes to AppUtils.onError and
        // never reaches downstream.
        if (ExceptionHelper.addThrowable(atomicThrowable, th)) {
            this.done = true;
            drain();
            return;
        }
        AppUtils.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        // Under fusion the items already sit in the fused queue, so onNext only triggers a drain.
        if (this.fusionMode == 0) {
            this.queue.offer(obj);
        }
        drain();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstreamDisposable, disposable)) {
            this.upstreamDisposable = disposable;
            if (disposable instanceof FusedDisposable) {
                FusedQueue fusedQueue = (FusedDisposable) disposable;
                int c = fusedQueue.requestFusion(3);
                // Mode 1 means every item is available from the queue now. done is set at once and
                // draining starts right away.
                if (c == 1) {
                    this.fusionMode = c;
                    this.queue = fusedQueue;
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    drain();
                    return;
                } else if (c == 2) {
                    this.fusionMode = c;
                    this.queue = fusedQueue;
                    this.downstream.onSubscribe(this);
                    return;
                }
            }
            // Without fusion, items go into an own queue sized by prefetch.
            this.queue = new SpscQueue(this.prefetch);
            this.downstream.onSubscribe(this);
        }
    }
}

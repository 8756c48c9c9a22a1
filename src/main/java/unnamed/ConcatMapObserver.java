/*
 * The constructor that ran decides the mode, and every method checks whether wip is null to choose
 * its path. In concat mode, onSubscribe sets up the queue and onNext fills it. drain then polls
 * one item at a time, maps it and subscribes inner, and polls nothing more while innerActive is
 * set. In window mode, onNext and enqueueSentinel fill windowQueue, and drainWindows passes items
 * to the current UnicastSubject. Both modes collect failures in errors and send a single terminal
 * signal downstream.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each upstream item to an ObservableSource and runs them one at a time. The inherited
 * integer counts pending drain requests.
 * Built by the (downstream, prefetch) constructor it instead splits upstream items into consecutive
 * UnicastSubject windows emitted downstream. The class's own counter serialises drain; `wip` counts
 * the main subscription plus each open window.
 */
public final class ConcatMapObserver extends AtomicInteger implements Observer3, Disposable, Runnable {
    // Queued to close the current window and open the next one
    public static final Object COMPLETE_SENTINEL = new Object();
    public final Observer3 downstream;
    /**
     * Maps an item to the ObservableSource to run next; null in window mode.
     */
    public final CompletableMapper mapper;
    /**
     * In concat mode this is the SpscQueue capacity; in window mode it is passed to each new
     * UnicastSubject.
     */
    public final int prefetch;
    /**
     * When false, the first error ends the stream as soon as no inner source is active. When true,
     * errors are held until upstream is done and the queue is empty.
     */
    public final boolean delayErrors;
    public final AtomicThrowable errors;
    public final InnerObserver2 inner;
    /**
     * Once true, drain clears the queue and emits nothing more.
     */
    public volatile boolean cancelled;
    public Disposable upstreamDisposable;
    /**
     * True while an inner source runs; drain polls no new item during that time.
     */
    public volatile boolean innerActive;
    public volatile boolean done;
    public SimpleQueue queue;
    /**
     * 0 means onNext must offer items itself. 1 or 2 means upstream accepted fusion and its queue
     * is polled directly.
     */
    public int fusionMode;
    // Window mode (null in concat mode)
    public UnicastSubject window;
    public final BoundaryObserver innerObserver;
    public final AtomicBoolean windowsCancelled;
    public final PolymorphicHolder windowQueue;
    public final AtomicReference upstream;
    public final AtomicInteger wip;

    /**
     * Leaves every window-mode field null; a null wip is what marks concat mode everywhere else.
     */
    public ConcatMapObserver(int prefetch, CompletableMapper mapper, Observer3 completableObserver, boolean delayErrors) {
        this.downstream = completableObserver;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.delayErrors = delayErrors;
        this.errors = new AtomicThrowable();
        this.inner = new InnerObserver2(completableObserver, this, 0);
        this.innerObserver = null;
        this.windowsCancelled = null;
        this.windowQueue = null;
        this.upstream = null;
        this.wip = null;
    }

    public ConcatMapObserver(Observer3 downstream, int prefetch) {
        super();
        this.downstream = downstream;
        this.prefetch = prefetch;
        this.mapper = null;
        this.delayErrors = false;
        this.inner = null;
        this.innerObserver = new BoundaryObserver(this, 1);
        this.upstream = new AtomicReference();
        this.wip = new AtomicInteger(1);
        this.windowQueue = new PolymorphicHolder(24);
        this.errors = new AtomicThrowable();
        this.windowsCancelled = new AtomicBoolean();
        return;
    }

    public final void drain() {
        if (this.wip != null) {
            drainWindows();
            return;
        }
        // Only the caller that moves the counter up from 0 runs the loop; other callers just raise
        // it. Each pass lowers it by one. For example, two calls arriving during a pass take it
        // from 1 to 3, and the loop then runs three times before it reaches 0.
        if (getAndIncrement() == 0) {
            boolean isEmpty;
            Observer3 completableObserver = this.downstream;
            SimpleQueue queue = this.queue;
            AtomicThrowable atomicThrowable = this.errors;
            while (true) {
                // While an inner source runs, no item is polled and the pass only lowers the
                // counter.
                if (!this.innerActive) {
                    if (this.cancelled) {
                        queue.clear();
                        return;
                    }
                    // Without delayErrors, the first recorded error ends the stream immediately.
                    if (!this.delayErrors && atomicThrowable.get() != null) {
                        queue.clear();
                        this.cancelled = true;
                        completableObserver.onError(ExceptionHelper.terminate(atomicThrowable));
                        return;
                    }
                    // done is read before polling, so done together with an empty poll means no
                    // further item can arrive.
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
                    // Normal end of the stream; under delayErrors, any collected error is sent
                    // instead of completion.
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
                        // A Callable source is read directly instead of being subscribed. A
                        // non-null value goes straight to onNext, a null value is skipped, and a
                        // failure is recorded for a later pass to report. continue skips the
                        // counter decrement, so the next item is polled at once.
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
                        // Set before subscribing, so that a reset made while subscribe runs
                        // synchronously is not overwritten afterwards.
                        this.innerActive = true;
                        observableSource.subscribe(this.inner);
                    }
                }
                if (decrementAndGet() == 0) {
                    return;
                }
            }
        }
    }

    /**
     * missed starts at 1 and is subtracted from the counter only when the queue is empty. Any
     * drain call made during the loop therefore forces another pass.
     */
    public final void drainWindows() {
        if (this.getAndIncrement() != 0) {
            return;
        }
        Observer3 downstream = this.downstream;
        PolymorphicHolder queue = this.windowQueue;
        AtomicThrowable errors = this.errors;
        int missed = 1;
        while (this.wip.get() != 0) {
            UnicastSubject window = this.window;
            boolean isDone = this.done;
            // Once done with an error, the queued items are discarded and the error goes to the
            // open window and then downstream.
            if (isDone && (errors.get() != null)) {
                queue.clear();
                Throwable error = ExceptionHelper.terminate(errors);
                if (window != null) {
                    this.window = null;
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
                        this.window = null;
                        window.onComplete();
                    }
                    downstream.onComplete();
                    return;
                }
                if (window != null) {
                    this.window = null;
                    window.onError(error);
                }
                downstream.onError(error);
                return;
            }
            if (empty) {
                // Example: two drain calls during a pass raise the counter from 1 to 3.
                // Subtracting 1 leaves 2, so the loop runs again, and the next empty poll
                // subtracts 2 to reach 0.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            } else {
                if (item != ConcatMapObserver.COMPLETE_SENTINEL) {
                    window.onNext(item);
                    continue;
                }
                if (window != null) {
                    this.window = null;
                    window.onComplete();
                }
                // No new window is opened after dispose. Otherwise wip is raised before the window
                // is emitted, so the window counts as open from the start.
                if (!this.windowsCancelled.get()) {
                    UnicastSubject next = this.window = new UnicastSubject(this.prefetch, this);
                    this.wip.getAndIncrement();
                    downstream.onNext(next);
                }
            }
        }
        queue.clear();
        this.window = null;
        return;
    }

    /**
     * Each sentinel closes the current window and, unless disposed, opens another on the next
     * pass; onSubscribe queues the first one.
     */
    public final void enqueueSentinel() {
        this.windowQueue.offer(ConcatMapObserver.COMPLETE_SENTINEL);
        this.drain();
        return;
    }

    @Override
    public final void dispose() {
        if (this.wip != null) {
            // The compareAndSet turns repeat calls into no-ops. It releases the main
            // subscription's share of wip, so upstream is disposed now only if no window is still
            // open.
            if (this.windowsCancelled.compareAndSet(false, true)) {
                this.innerObserver.dispose();
                if (this.wip.decrementAndGet() == 0) {
                    DisposableHelper.dispose(this.upstream);
                }
            }
            return;
        }
        this.cancelled = true;
        this.upstreamDisposable.dispose();
        InnerObserver2 inner = this.inner;
        DisposableHelper.dispose(inner);
    }

    @Override
    public final boolean isDisposed() {
        if (this.wip != null) {
            return this.windowsCancelled.get();
        }
        return this.cancelled;
    }

    @Override
    public final void onComplete() {
        if (this.wip != null) {
            this.innerObserver.dispose();
        }
        this.done = true;
        drain();
    }

    @Override
    public final void onError(Throwable th) {
        if (this.wip != null) {
            this.innerObserver.dispose();
        }
        AtomicThrowable atomicThrowable = this.errors;
        // If errors has already terminated and refuses the throwable, it goes to AppUtils.onError
        // instead of downstream.
        if (ExceptionHelper.addThrowable(atomicThrowable, th)) {
            this.done = true;
            drain();
            return;
        }
        AppUtils.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        if (this.wip != null) {
            this.windowQueue.offer(obj);
            this.drain();
            return;
        }
        // With fusion the value is not offered here; drain polls the upstream's own queue instead.
        if (this.fusionMode == 0) {
            this.queue.offer(obj);
        }
        drain();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (this.wip != null) {
            // setOnce keeps only the first upstream, and its arrival queues the sentinel that
            // opens the first window.
            if (DisposableHelper.setOnce(this.upstream, disposable)) {
                this.enqueueSentinel();
            }
            return;
        }
        if (DisposableHelper.validate(this.upstreamDisposable, disposable)) {
            this.upstreamDisposable = disposable;
            if (disposable instanceof FusedDisposable) {
                FusedQueue fusedQueue = (FusedDisposable) disposable;
                int c = fusedQueue.requestFusion(3);
                // Mode 1 treats the source as complete from the start: done is set and drain runs
                // right after onSubscribe to empty the fused queue.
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
            // Without fusion, a queue of prefetch capacity is created and onNext fills it.
            this.queue = new SpscQueue(this.prefetch);
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void run() {
        // Releases one share of wip; the last release disposes upstream.
        if (this.wip.decrementAndGet() == 0) {
            DisposableHelper.dispose(this.upstream);
        }
        return;
    }
}

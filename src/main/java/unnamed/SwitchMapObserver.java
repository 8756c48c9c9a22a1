/*
 * Maps each upstream value to a completable source and keeps only the latest one subscribed. Each
 * onNext swaps in a new inner observer, disposes the one it replaced, and subscribes the new one.
 * The inner reference holds null when no inner is running, the live inner, or the INNER_DISPOSED
 * marker once disposed or failed. Errors collect in the shared AtomicThrowable: with delayErrors
 * they wait for completion, and otherwise they end the stream at once. Downstream completes only
 * after upstream is done and no inner is running.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapObserver implements Observer3, Disposable {
    public final DownstreamCompletableObserver downstream;
    public final CompletableMapper mapper;
    public final boolean delayErrors;
    public final AtomicThrowable errors;
    public final AtomicReference inner;
    /**
     * A marker observer with a null parent that never subscribes to anything; seeing it in inner
     * means stop.
     */
    public static final SwitchInnerObserver INNER_DISPOSED = new SwitchInnerObserver(null);
    public volatile boolean done;
    public Disposable upstream;

    public SwitchMapObserver(DownstreamCompletableObserver downstream, CompletableMapper mapper, boolean delayErrors) {
        super();
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new AtomicThrowable();
        this.inner = new AtomicReference();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
        // getAndSet installs the marker before disposing, so a racing onNext sees the marker and
        // returns without subscribing.
        SwitchInnerObserver previous = (SwitchInnerObserver)this.inner.getAndSet(SwitchMapObserver.INNER_DISPOSED);
        if(previous != null && previous != SwitchMapObserver.INNER_DISPOSED) {
            DisposableHelper.dispose(previous);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.inner.get() == SwitchMapObserver.INNER_DISPOSED;
    }

    @Override
    public void onComplete() {
        this.done = true;
        // While an inner is running, completion is not sent here; done only records that upstream
        // has ended.
        if(this.inner.get() == null) {
            AtomicThrowable errors = this.errors;
            errors.getClass();
            // terminate swaps in the terminated marker and returns what was collected, null if
            // nothing, so a second call gets the marker and not the error.
            Throwable terminal = ExceptionHelper.terminate(errors);
            if(terminal == null) {
                this.downstream.onComplete();
                return;
            }
            this.downstream.onError(terminal);
        }
    }

    @Override
    public void onError(Throwable error) {
        AtomicThrowable errors = this.errors;
        errors.getClass();
        // This returns false once the errors have been terminated, and the late error then goes to
        // the global handler below.
        if(ExceptionHelper.addThrowable(errors, error)) {
            if(this.delayErrors) {
                // With delayErrors the error waits and is emitted through onComplete, and only if
                // no inner is running.
                this.onComplete();
                return;
            }
            SwitchInnerObserver previous = (SwitchInnerObserver)this.inner.getAndSet(SwitchMapObserver.INNER_DISPOSED);
            if(previous != null && previous != SwitchMapObserver.INNER_DISPOSED) {
                DisposableHelper.dispose(previous);
            }
            error = ExceptionHelper.terminate(errors);
            // Nothing is emitted if another path has already terminated the errors.
            if(error != ExceptionHelper.TERMINATED) {
                this.downstream.onError(error);
            }
            return;
        }
        AppUtils.onError(error);
    }

    @Override
    public void onNext(Object value) {
        CompletableSource source;
        try {
            value = this.mapper.apply(value);
            // A null source throws here. The catch then disposes upstream and sends the error
            // through onError.
            AppUtils2.checkNotNull(value, "The mapper returned a null CompletableSource");
            source = (CompletableSource)value;
        }
        catch(Throwable error) {
            AppUtils2.rethrowFatal(error);
            this.upstream.dispose();
            this.onError(error);
            return;
        }

        SwitchInnerObserver observer = new SwitchInnerObserver(this);
        // A retry loop: if another thread changes inner between get and compareAndSet, read it
        // again. The loop stops for good once it sees the marker.
        while(true) {
            AtomicReference innerRef = this.inner;
            SwitchInnerObserver current = (SwitchInnerObserver)innerRef.get();
            if(current == SwitchMapObserver.INNER_DISPOSED) {
                return;
            }

            do {
                if(innerRef.compareAndSet(current, observer)) {
                    if(current != null) {
                        // The replaced inner is disposed only after the new one is in place.
                        DisposableHelper.dispose(current);
                    }
                    ((CompletableSourceSubscriber)source).subscribe(observer);
                    return;
                }
            }
            while(innerRef.get() == current);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription and keeps the first.
        if(DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(((Disposable)this));
        }
    }
}

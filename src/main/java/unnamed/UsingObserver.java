/*
 * Forwards events while owning a resource that the disposer releases at most once. The
 * AtomicBoolean records whether it has been released, which is also what isDisposed reports. When
 * eager is set, the resource is released before downstream gets the terminal signal, and a failing
 * disposer turns completion into an error or joins an error into a CompositeException. Otherwise
 * downstream is signalled first and release failures go to the global handler.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UsingObserver extends AtomicBoolean implements Observer3, Disposable {
    public final Observer3 downstream;
    public final Consumer2 disposer;
    public final boolean eager;
    public Disposable upstream;
    public final Object resource;

    public UsingObserver(Observer3 downstream, Object resource, Consumer2 disposer, boolean eager) {
        super();
        this.downstream = downstream;
        this.resource = resource;
        this.disposer = disposer;
        this.eager = eager;
    }

    public void disposeResource() {
        // compareAndSet makes the release happen once, even though dispose and a terminal event
        // may both reach it.
        if(this.compareAndSet(false, true)) {
            try {
                this.disposer.accept(this.resource);
            }
            catch(Throwable ex) {
                AppUtils2.rethrowFatal(ex);
                AppUtils.onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        this.disposeResource();
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.get();
    }

    @Override
    public void onComplete() {
        if(this.eager) {
            // If dispose has already released the resource, the disposer is skipped but the
            // terminal signal still goes downstream.
            if(this.compareAndSet(false, true)) {
                try {
                    this.disposer.accept(this.resource);
                }
                catch(Throwable ex) {
                    AppUtils2.rethrowFatal(ex);
                    // A disposer failure replaces the completion with that error.
                    this.downstream.onError(ex);
                    return;
                }
            }

            this.upstream.dispose();
            this.downstream.onComplete();
            return;
        }

        // In the non-eager order, downstream hears first, then upstream is disposed, then the
        // resource is released.
        this.downstream.onComplete();
        this.upstream.dispose();
        this.disposeResource();
    }

    @Override
    public void onError(Throwable error) {
        if(this.eager) {
            Throwable reported = error;
            if(this.compareAndSet(false, true)) {
                try {
                    this.disposer.accept(this.resource);
                    reported = error;
                }
                catch(Throwable ex) {
                    AppUtils2.rethrowFatal(ex);
                    // Both errors are kept, with the original error first and the disposer's
                    // failure second.
                    reported = new CompositeException(new Throwable[]{error, ex});
                }
            }

            this.upstream.dispose();
            this.downstream.onError(reported);
            return;
        }

        this.downstream.onError(error);
        this.upstream.dispose();
        this.disposeResource();
    }

    @Override
    public void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if(DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(((Disposable)this));
        }
    }
}

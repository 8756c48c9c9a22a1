/*
 * Observer that stores its upstream subscription in itself, as an atomic reference, and runs one
 * of two callback setups chosen by kind. Kind 0, built from a p1 action, runs that action on
 * completion and routes errors to its own accept, which reports them as not implemented. Kind 1
 * passes success values to the given consumer and errors to a shared DeepLinkHandler. onComplete,
 * onError and onSuccess each store the DISPOSED marker, and a throwing callback goes to
 * AppUtils2.rethrowFatal and then AppUtils.onError.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference implements DownstreamCompletableObserver, p70, Consumer2, Observer2 {
    /**
     * Holds the p1 action for kind 0 or the DeepLinkHandler for kind 1; the casts in the methods
     * below depend on which constructor ran.
     */
    public final Object callback;
    public final int kind;
    /**
     * For kind 0 this is the observer itself, so errors reach its own accept method.
     */
    public final Consumer2 observer;

    public CallbackObserver(p1 action) {
        super();
        this.kind = 0;
        this.observer = this;
        this.callback = action;
    }

    public CallbackObserver(Consumer2 consumer2) {
        super();
        this.kind = 1;
        // Kind 1 takes its error handler from the shared AppUtils4 field as it stands at
        // construction time.
        DeepLinkHandler deepLinkHandler = AppUtils4.timerHelper;
        this.observer = consumer2;
        this.callback = deepLinkHandler;
    }

    /**
     * Error sink for kind 0: the throwable is wrapped in OnErrorNotImplementedException before it
     * is reported.
     */
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        AppUtils.onError(new OnErrorNotImplementedException(th));
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                q70.a(this);
                return;
            default:
                q70.a(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                // Both kinds count as disposed only once the reference holds the DISPOSED marker
                // itself.
                return get() == q70.DISPOSED;
            default:
                return get() == q70.DISPOSED;
        }
    }

    public void onComplete() {
        try {
            ((p1) this.callback).run();
        } catch (Throwable th) {
            AppUtils2.rethrowFatal(th);
            AppUtils.onError(th);
        }
        // Stored only after the action returns, so isDisposed is still false while the action
        // runs.
        lazySet(q70.DISPOSED);
    }

    @Override
    public final void onError(Throwable th) {
        q70 disposable = q70.DISPOSED;
        switch (this.kind) {
            case 0:
                try {
                    ((CallbackObserver) this.observer).accept(th);
                } catch (Throwable th2) {
                    AppUtils2.rethrowFatal(th2);
                    AppUtils.onError(th2);
                }
                lazySet(disposable);
                return;
            default:
                // Kind 1 marks itself disposed before calling the handler; if the handler throws,
                // the original error and the new one are reported together in one
                // CompositeException.
                lazySet(disposable);
                try {
                    ((DeepLinkHandler) this.callback).accept(th);
                    return;
                } catch (Throwable th3) {
                    AppUtils2.rethrowFatal(th3);
                    AppUtils.onError(new CompositeException(th, th3));
                    return;
                }
        }
    }

    @Override
    public final void onSubscribe(p70 disposable) {
        switch (this.kind) {
            case 0:
                q70.f(this, disposable);
                return;
            default:
                q70.f(this, disposable);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Marked disposed before the consumer runs, so isDisposed already returns true inside it.
        lazySet(q70.DISPOSED);
        try {
            this.observer.accept(obj);
        } catch (Throwable th) {
            AppUtils2.rethrowFatal(th);
            AppUtils.onError(th);
        }
    }
}

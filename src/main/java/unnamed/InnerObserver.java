/*
 * Inner single observer of a switch-map. It holds its own subscription in the atomic reference it
 * extends and hands its value or error to the parent, which drains. The value is stored in a
 * volatile field before draining, so the drain sees it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver extends AtomicReference implements SingleObserver {
    public volatile Object value;
    public final SwitchMapSingleObserver parent;

    public InnerObserver(SwitchMapSingleObserver parent) {
        super();
        this.parent = parent;
        return;
    }

    @Override
    public final void onError(Throwable error) {
        SwitchMapSingleObserver parent = this.parent;
        AtomicReference inner = parent.inner;
        // Only the current inner observer may report an error, and the compare-and-set clears it
        // from parent.inner. A replaced observer leaves the loop, and its error goes to the global
        // handler.
        do {
            if (inner.compareAndSet(this, null)) {
                AtomicThrowable errors = parent.errors;
                if (ExceptionHelper.addThrowable(errors, error)) {
                    // Without delayErrors, the first error disposes the upstream and the inner
                    // source at once.
                    if (!parent.delayErrors) {
                        parent.upstream.dispose();
                        parent.disposeInner();
                    }
                    parent.drain();
                    return;
                }
                break;
            }
        } while (inner.get() == this);
        AppUtils.onError(error);
        return;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
        return;
    }

    @Override
    public final void onSuccess(Object value) {
        this.value = value;
        this.parent.drain();
        return;
    }
}

/*
 * Acts as one observer with two behaviours chosen by the constructor, reusing the same four fields
 * with a different meaning for each kind, so every method switches on kind before casting them.
 * Kind 0 keeps its upstream disposable in this reference itself and disposes itself on the first
 * terminal event. Kind 1 keeps the upstream in a separate reference and reads this reference as
 * the value to combine with.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

// kind 0 forwards events to callbacks; kind 1 combines each item with the latest held value
public final class DisposableCallbackObserver extends AtomicReference implements Observer3, Disposable {
    public final int kind;
    public final Object downstream;
    public final Object onCompleteAction;
    public final Object onErrorAction;
    public final Object upstream;

    /**
     * Kind 0 wiring: items go to downstream, errors to onErrorAction, completion to
     * onCompleteAction, and the fourth consumer receives this observer once subscribed.
     */
    public DisposableCallbackObserver(Consumer2 downstream, Consumer2 onError, Action onComplete, Consumer2 upstream) {
        this.kind = 0;
        this.downstream = downstream;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.upstream = upstream;
    }

    /**
     * Kind 1 wiring: upstream and onCompleteAction become empty disposable slots, downstream is
     * the receiving observer and onErrorAction holds the combiner.
     */
    public DisposableCallbackObserver(DownstreamObserver downstreamObserver, BiFunction biFunction) {
        this.kind = 1;
        this.upstream = new AtomicReference();
        this.onCompleteAction = new AtomicReference();
        this.downstream = downstreamObserver;
        this.onErrorAction = biFunction;
    }

    @Override
    public final void dispose() {
        // Kind 0 disposes whatever this reference holds; kind 1 disposes both slots but leaves the
        // held value in this reference untouched.
        switch (this.kind) {
            case 0:
                DisposableHelper.disposeAtomic(this);
                return;
            default:
                DisposableHelper.disposeAtomic((AtomicReference) this.upstream);
                DisposableHelper.disposeAtomic((AtomicReference) this.onCompleteAction);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        // For kind 0, a terminal event also counts as disposal because it stores DISPOSED here;
        // kind 1 only checks the upstream slot.
        switch (this.kind) {
            case 0:
                return get() == DisposableHelper.DISPOSED;
            default:
                return DisposableHelper.isDisposed((Disposable) ((AtomicReference) this.upstream).get());
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                if (!isDisposed()) {
                    // DISPOSED is stored before the callback runs, so a second terminal event
                    // finds the observer disposed and cannot call a callback twice. A failing
                    // completion action is checked for fatal errors and then sent to the global
                    // error handler.
                    lazySet(DisposableHelper.DISPOSED);
                    try {
                        ((Action) this.onCompleteAction).run();
                        return;
                    } catch (Throwable th) {
                        AppUtils2.rethrowFatal(th);
                        AppUtils.onError(th);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Kind 1 releases the other slot before passing the terminal event on.
                DisposableHelper.disposeAtomic((AtomicReference) this.onCompleteAction);
                ((DownstreamObserver) this.downstream).onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (this.kind) {
            case 0:
                if (!isDisposed()) {
                    lazySet(DisposableHelper.DISPOSED);
                    try {
                        ((Consumer2) this.onErrorAction).accept(t);
                        return;
                    } catch (Throwable th) {
                        AppUtils2.rethrowFatal(th);
                        // Both the original error and the callback's own failure are kept in one
                        // CompositeException.
                        AppUtils.onError(new CompositeException(t, th));
                        return;
                    }
                } else {
                    // An error after termination or disposal has no callback left, so it goes to
                    // the global handler rather than being lost.
                    AppUtils.onError(t);
                    return;
                }
            default:
                DisposableHelper.disposeAtomic((AtomicReference) this.onCompleteAction);
                ((DownstreamObserver) this.downstream).onError(t);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                if (!isDisposed()) {
                    try {
                        ((Consumer2) this.downstream).accept(obj);
                        return;
                    } catch (Throwable th) {
                        // The upstream is disposed while this reference still holds it, and only
                        // then does onError run; onError overwrites the reference with DISPOSED,
                        // so the reverse order would lose the upstream handle.
                        AppUtils2.rethrowFatal(th);
                        ((Disposable) get()).dispose();
                        onError(th);
                        return;
                    }
                } else {
                    return;
                }
            default:
                DownstreamObserver downstreamObserver = (DownstreamObserver) this.downstream;
                Object obj2 = get();
                // Items that arrive before any value is held are dropped.
                if (obj2 != null) {
                    Object apply;
                    try {
                        apply = ((BiFunction) this.onErrorAction).apply(obj, obj2);
                        AppUtils2.checkNotNull(apply, "The combiner returned a null value");
                    } catch (Throwable th2) {
                        AppUtils2.rethrowFatal(th2);
                        // On a combiner failure both slots are disposed before the error goes
                        // downstream, so no further items are combined.
                        dispose();
                        downstreamObserver.onError(th2);
                        return;
                    }
                    downstreamObserver.onNext(apply);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (this.kind) {
            case 0:
                // The subscribe callback runs only when setOnce accepts d. If the callback throws,
                // d is disposed and the failure ends the stream through onError.
                if (DisposableHelper.setOnce(this, d)) {
                    try {
                        ((Consumer2) this.upstream).accept(this);
                        return;
                    } catch (Throwable th) {
                        AppUtils2.rethrowFatal(th);
                        d.dispose();
                        onError(th);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Kind 1 only records the upstream and ignores the setOnce result.
                DisposableHelper.setOnce((AtomicReference) this.upstream, d);
                return;
        }
    }
}

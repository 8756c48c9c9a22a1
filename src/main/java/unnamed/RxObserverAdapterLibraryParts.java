/*
 * Routes one observer's four callbacks, by kind, to the object held in target. Kind 2 passes each
 * signal on to a ConcatObserver's downstream and checks the subscription against its subject. Kind
 * 3 keeps an ExecutionTask's first upstream disposable, signals it on each value, and disposes its
 * upstream on completion or error. Any other kind stores values into a DisposableCallbackObserver
 * and forwards errors after disposing its upstream. Every call casts target, so target must match
 * the kind given at construction or a ClassCastException is thrown.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The RxJava-internal kinds that stood merged in RxObserverAdapter (built, with its app kinds 0 and 1):
 * 2 ConcatObserver, 3 ExecutionTask, any other value DisposableCallbackObserver.
 */
public final class RxObserverAdapterLibraryParts implements Observer3 {
    public final int kind;
    public final Object target;

    public RxObserverAdapterLibraryParts(Object target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 2:
                ((ConcatObserver) this.target).downstream.onComplete();
                return;
            case 3:
                ExecutionTask task = (ExecutionTask) this.target;
                // The upstream is disposed before the task completes.
                task.upstream.dispose();
                task.complete();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 2:
                ((ConcatObserver) this.target).downstream.onError(e);
                return;
            case 3:
                ExecutionTask task = (ExecutionTask) this.target;
                // As in onComplete, the task's upstream is disposed before the error reaches the
                // task's downstream.
                task.upstream.dispose();
                task.downstream.onError(e);
                return;
            default:
                DisposableCallbackObserver disposableCallbackObserver = (DisposableCallbackObserver) this.target;
                DisposableHelper.disposeAtomic((AtomicReference) disposableCallbackObserver.upstream);
                ((DownstreamObserver) disposableCallbackObserver.downstream).onError(e);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 2:
                ((ConcatObserver) this.target).downstream.onNext(obj);
                return;
            case 3:
                ((ExecutionTask) this.target).emitNext();
                return;
            // Stores the latest value that the combining observer reads in its onNext. Completion
            // of this source does nothing.
            default:
                ((DisposableCallbackObserver) this.target).lazySet(obj);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (this.kind) {
            case 2:
                ResultSubject subject = ((ConcatObserver) this.target).subject;
                DisposableHelper.validate(subject, d);
                return;
            case 3:
                // setOnce keeps only the first disposable for the task.
                DisposableHelper.setOnce(((ExecutionTask) this.target).upstreamRef, d);
                return;
            default:
                // The subscription goes into the observer's onCompleteAction field, cast to
                // AtomicReference, under the same keep-first rule as kind 3.
                DisposableHelper.setOnce((AtomicReference) ((DisposableCallbackObserver) this.target).onCompleteAction, d);
                return;
        }
    }

}

/*
 * Observer for one of several sources that feed a LatestValuesCoordinator, identified by its
 * index. Each value it receives overwrites the parent's latest value at that index. An error, or
 * completion before any value has arrived, marks the parent done, cancels the other sources and
 * sends the terminal event downstream. Completing after at least one value leaves the parent
 * running.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class IndexedObserver extends AtomicReference implements Observer3 {
    public final LatestValuesCoordinator   parent;
    public final int       index;
    public boolean     hasValue;

    public IndexedObserver(LatestValuesCoordinator combineLatest, int i) {
        parent = combineLatest;
        index  = i;
    }

    @Override
    public final void onComplete() {
        LatestValuesCoordinator      parent  = this.parent;
        int           index   = this.index;
        // hasValue decides the outcome: completing with no value ends the whole parent, while
        // completing after a value only null-checks the parent.
        if (!hasValue) {
            parent.done = true;
            parent.cancelOthers(index);
            AppUtils4.emitComplete(parent.downstream, parent, parent.errors);
            return;
        }
        parent.getClass();
    }

    @Override
    public final void onError(Throwable th) {
        LatestValuesCoordinator parent = this.parent;
        int      index  = this.index;
        parent.done = true;
        // Unlike onComplete, an error also disposes the parent's upstream before the other sources
        // are cancelled.
        DisposableHelper.a(parent.upstream);
        parent.cancelOthers(index);
        AppUtils4.emitError(parent.downstream, th, parent, parent.errors);
    }

    @Override
    public final void onNext(Object obj) {
        if (!hasValue) hasValue = true;
        // Only the newest value per index is kept; earlier values at the same index are replaced.
        parent.latestValues.set(index, obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.f(this, disposable);
    }
}

/*
 * Per-observer handle registered with an ObservableParent. Disposing it marks it disposed, removes
 * it from the parent and drops its stored value, all only on the first call.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObserverSubscription extends AtomicInteger implements Disposable {
    public final ObservableParent parent;
    public final StreamObserver observer;
    /**
     * Value kept for this observer; it is set to null on dispose, after removal from the parent.
     */
    public Serializable value;
    public volatile boolean disposed;

    public ObserverSubscription(ObservableParent observableParent, StreamObserver observer) {
        this.parent = observableParent;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Calls after the first dispose do nothing.
        if (!this.disposed) {
            this.disposed = true;
            this.parent.remove(this);
            this.value = null;
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}

/*
 * Supplies an always-empty fused queue and disposable for observers that end without emitting.
 * Both complete and error pass INSTANCE to onSubscribe before the terminal signal, so the observer
 * gets its subscription first.
 */
package unnamed;

public enum EmptyDisposable implements FusedDisposable {
    INSTANCE,
    NEVER;

    public static void complete(Observer3 observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void error(Throwable throwable, Observer3 observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(throwable);
    }

    @Override
    public final int requestFusion(int mode) {
        // Returns 2 only when 2 is among the requested modes, else 0.
        return mode & 2;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean isDisposed() {
        // Only INSTANCE reports disposed and NEVER reports not disposed; dispose changes neither.
        return this == INSTANCE;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object obj) {
        // Nothing can be queued into a source that is always empty.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }
}

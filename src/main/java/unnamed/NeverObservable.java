/*
 * Singleton observable that hands each observer EmptyDisposable.NEVER and then emits no item,
 * error or completion.
 */
package unnamed;

public final class NeverObservable extends Observable {
    public static final NeverObservable INSTANCE = new NeverObservable();

    @Override
    public void subscribeActual(StreamObserver observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}

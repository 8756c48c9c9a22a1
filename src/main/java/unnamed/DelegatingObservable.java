/*
 * A connectable observable whose connect calls go to one ConnectableObservable, while
 * subscriptions go to a separate Observable.
 */
package unnamed;

public final class DelegatingObservable extends ConnectableObservable {

    public final Observable source;
    public final ConnectableObservable upstream;

    public DelegatingObservable(ConnectableObservable delegate, Observable subscriber) {
        upstream = delegate;
        source = subscriber;
    }

    @Override
    public final void connect(Consumer2 connection) {
        upstream.connect(connection);
    }

    @Override
    public final void subscribeActual(Observer3 observer) {
        source.subscribe(observer);
    }
}

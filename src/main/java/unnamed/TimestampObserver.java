/*
 * An observer that passes each item downstream wrapped in a TimedValue holding the time elapsed
 * since the previous item. The first item is measured from the moment onSubscribe accepted the
 * upstream. Completion and errors pass through unchanged, and disposal goes to the upstream.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimestampObserver implements Observer3, Disposable {
    public final Observer3 downstream;
    public final TimeUnit unit;
    public final LazyProvider clock;

    public Disposable upstream;

    /**
     * Time of the last item, or of subscription before any item, in the given unit.
     */
    public long lastTime;

    public TimestampObserver(Observer3 downstream, TimeUnit unit, LazyProvider clock) {
        this.downstream = downstream;
        this.clock = clock;
        this.unit = unit;
    }

    /**
     * Requires onSubscribe to have run first; before that upstream is null.
     */
    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        downstream.onError(throwable);
    }

    @Override
    public final void onNext(Object o) {
        // Example: subscribed at 100 ms, items at 150 and 400 give intervals of 50 and 250.
        long time = LazyProvider.now(unit);
        long last = lastTime;
        lastTime = time;
        downstream.onNext(new TimedValue(o, time - last, unit));
    }

    @Override
    public final void onSubscribe(Disposable observable) {
        // Only a disposable that validate accepts is stored and timed, and only then is downstream
        // told of the subscription.
        if (DisposableHelper.validate(upstream, observable)) {
            upstream = observable;
            lastTime = LazyProvider.now(unit);

            downstream.onSubscribe(this);
        }
    }
}

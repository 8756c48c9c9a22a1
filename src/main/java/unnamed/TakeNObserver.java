/*
 * Forwards at most a given number of items from upstream to an observer, then completes downstream
 * and disposes upstream; a limit of 0 completes at once on subscription.
 */
package unnamed;

public final class TakeNObserver implements Observer3, Disposable {
    public final Observer3 downstream;
    public long remaining;
    public Disposable upstream;
    public boolean done;

    public TakeNObserver(Observer3 downstream, long remaining) {
        this.downstream = downstream;
        this.remaining = remaining;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            upstream.dispose();
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // An error that arrives after the sequence has ended goes to AppUtils.onError instead of
        // downstream.
        if (done) {
            AppUtils.onError(throwable);
            return;
        }
        done = true;
        upstream.dispose();
        downstream.onError(throwable);
    }

    @Override
    public void onNext(Object object) {
        if (!done) {
            long remaining0 = remaining;
            // The count is decremented on every item while not done, and only items arriving while
            // it was still positive are forwarded. With a limit of 2, the first item leaves 1, and
            // the second leaves 0 and is followed by onComplete.
            long remaining1 = remaining = remaining0 - 1;
            if (remaining0 > 0) {
                boolean stop = remaining1 == 0;
                downstream.onNext(object);
                if (stop) {
                    onComplete();
                }
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            long remaining0 = remaining;
            Observer3 a = downstream;
            if (remaining0 == 0) {
                done = true;
                d.dispose();
                EmptyDisposable.complete(a);
                return;
            }
            a.onSubscribe(this);
        }
    }
}

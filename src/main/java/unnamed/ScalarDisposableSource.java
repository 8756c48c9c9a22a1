/*
 * Emits one value to an observer, either pushed by run() or pulled through poll() after fusion.
 * The AtomicInteger holds the state: 0 not started, 1 fused with the value waiting, 2 emitting in
 * run(), 3 finished, cleared or disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarDisposableSource extends AtomicInteger
        implements QueueDisposable, Runnable {
    public final Observer3 downstream;
    public final Object value;

    public ScalarDisposableSource(Observer3 downstream, Object value) {
        this.downstream = downstream;
        this.value = value;
    }

    @Override
    public int requestFusion(int i) {
        // Fusion is granted as mode 1 only when mode 1 is requested; otherwise no fusion (0).
        if ((i & 1) != 0) {
            lazySet(1);
            return 1;
        }
        return 0;
    }

    @Override
    public void clear() {
        lazySet(3);
    }

    @Override
    public void dispose() {
        set(3);
    }

    @Override
    public boolean isDisposed() {
        return get() == 3;
    }

    @Override
    public boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        if (get() == 1) {
            lazySet(3);
            return value;
        }
        return null;
    }

    @Override
    public void run() {
        // The compare-and-set from 0 lets run() emit at most once, and not at all after fusion or
        // disposal; onComplete is skipped if dispose moved the state to 3 during onNext.
        if (get() == 0 && compareAndSet(0, 2)) {
            downstream.onNext(value);
            if (get() == 2) {
                lazySet(3);
                downstream.onComplete();
            }
        }
    }
}

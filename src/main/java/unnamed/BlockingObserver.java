/*
 * Turns an asynchronous success, completion or error into a blocking result: each terminal
 * callback counts the latch down, and blockingGet waits for it, then returns the value or rethrows
 * the error through ExceptionHelper.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingObserver extends CountDownLatch implements Observer2, DownstreamCompletableObserver, MaybeResultObserver {
    public Object value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean cancelled;

    public BlockingObserver(int count) {
        super(count);
    }

    public final Object blockingGet() {
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                // On interrupt the upstream is disposed; cancelled also covers a subscription that
                // arrives later, which onSubscribe then disposes at once.
                this.cancelled = true;
                Disposable disposable = this.upstream;
                if (disposable != null) {
                    disposable.dispose();
                }
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable th = this.error;
        if (th == null) {
            // After onComplete with no value this returns null.
            return this.value;
        }
        throw ExceptionHelper.wrapOrThrow(th);
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.upstream = disposable;
        if (this.cancelled) {
            disposable.dispose();
        }
    }

    @Override
    public final void onSuccess(Object t) {
        this.value = t;
        countDown();
    }
}

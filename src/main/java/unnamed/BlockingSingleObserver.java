/*
 * A latch-based observer: a thread blocks in blockingGet until the latch counts down, then gets
 * the stored value or the stored error rethrown. Mode 0 keeps the first value and disposes
 * upstream. Any other mode keeps the latest value, and an error clears it.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver extends CountDownLatch implements Observer3, Disposable {

	public volatile boolean disposed;
	public Object value;
	public Throwable error;
	public Disposable upstream;
	public final int mode;

	public BlockingSingleObserver(int count, int mode) {
		super(count);
		this.mode = mode;
	}

	@Override
	public final boolean isDisposed() {
		return this.disposed;
	}

	@Override
	public final void dispose() {
		this.disposed = true;
		Disposable disposable = this.upstream;
		if (disposable != null) {
			disposable.dispose();
		}
	}

	@Override
	public final void onSubscribe(Disposable disposable) {
		this.upstream = disposable;
		// If dispose ran before subscription, the upstream is still cancelled as soon as it
		// arrives.
		if (this.disposed) {
			disposable.dispose();
		}
	}

	@Override
	public final void onNext(Object t) {
		switch (this.mode){
			case 0:
				if (this.value == null) {
					this.value = t;
					this.upstream.dispose();
					countDown();
				}
				return;
			default:
				this.value = t;
		}
	}


	@Override
	public final void onError(Throwable th) {
		switch (this.mode){
			case 0:
				// In mode 0 an error that comes after a value is dropped, so the value still wins.
				if (this.value == null) {
					this.error = th;
				}
				countDown();
				return;
			default:
				this.value = null;
				this.error = th;
				countDown();
		}
	}

	public final Object blockingGet() {
		if (getCount() != 0) {
			try {
				await();
			} catch (InterruptedException e) {
				dispose();
				throw ExceptionHelper.wrapOrThrow(e);
			}
		}
		Throwable th = this.error;
		if (th == null) {
			return this.value;
		}
		throw ExceptionHelper.wrapOrThrow(th);
	}

	@Override
	public final void onComplete() {
		countDown();
	}
}

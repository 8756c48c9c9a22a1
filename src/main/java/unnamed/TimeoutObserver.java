/*
 * Applies a timeout per item, using its AtomicLong value as the index of the latest item and
 * Long.MAX_VALUE to mark termination. Each onNext raises the index, forwards the item and
 * schedules a TimeoutInnerObserver for that index on the worker, which replaces the timer held in
 * task. A timer only wins if the index is still its own; it then disposes upstream and sends a
 * TimeoutException downstream.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver extends AtomicLong implements Observer3, Disposable, TimeoutSupport {
	public final Observer3 downstream;
	public final long timeout;
	public final TimeUnit unit;
	public final Worker worker;
	public final ResultSubject task;
	public final AtomicReference upstream;

	public TimeoutObserver(Observer3 downstream, long timeout, TimeUnit unit, Worker worker) {
		this.downstream = downstream;
		this.timeout = timeout;
		this.unit = unit;
		this.worker = worker;
		this.task = new ResultSubject();
		this.upstream = new AtomicReference();
	}

	@Override
	public final void onSubscribe(Disposable disposable) {
		DisposableHelper.setOnce(this.upstream, disposable);
	}

	@Override
	public final void onNext(Object t) {
		long current = this.get();
		// MAX_VALUE means a terminal signal or a timeout has already happened, so later items are
		// dropped.
		if (current != Long.MAX_VALUE) {
			long next = current + 1;
			// This CAS fails if a timeout or terminal signal changed the index at the same time,
			// and the item is then dropped.
			if (this.compareAndSet(current, next)) {
				AtomicReference atomicReference = this.task;
				((Disposable)atomicReference.get()).dispose();
				this.downstream.onNext(t);
				TimeoutInnerObserver observer = new TimeoutInnerObserver(next, this);
				Disposable disposable = this.worker.schedule(observer, this.timeout, this.unit);
				atomicReference.getClass();
				DisposableHelper.replace(atomicReference, disposable);
			}
		}
	}

	@Override
	public final void onError(Throwable throwable) {
		// getAndSet makes sure only the first terminal event reaches downstream. A later error
		// goes to AppUtils.onError instead.
		if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
			ResultSubject task = this.task;
			task.getClass();
			DisposableHelper.dispose(task);
			this.downstream.onError(throwable);
			this.worker.dispose();
		} else {
			AppUtils.onError(throwable);
		}
	}

	@Override
	public final void onComplete() {
		if (this.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
			ResultSubject resultSubject = this.task;
			resultSubject.getClass();
			DisposableHelper.dispose(resultSubject);
			this.downstream.onComplete();
			this.worker.dispose();
		}
	}

	@Override
	public final void onTimeout(long idx) {
		// Example: after two items the index is 2. A timer for index 1 then fails compareAndSet(1,
		// MAX_VALUE), so a stale timer is ignored.
		if (compareAndSet(idx, Long.MAX_VALUE)) {
			AtomicReference atomicReference = this.upstream;
			DisposableHelper.dispose(atomicReference);
			TimeoutException timeoutException = new TimeoutException(ExceptionHelper.timeoutMessage(this.timeout, this.unit));
			this.downstream.onError(timeoutException);
			this.worker.dispose();
		}
	}

	@Override
	public final void dispose() {
		// Disposes upstream and the worker but does not change the index.
		DisposableHelper.dispose(this.upstream);
		this.worker.dispose();
	}

	@Override
	public final boolean isDisposed() {
		return DisposableHelper.isDisposed((Disposable)this.upstream.get());
	}
}

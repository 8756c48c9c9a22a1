/*
 * Factory whose call() builds a fresh TimeoutTask each time from the stored count, timeout, unit
 * and scheduler. The constructor's delay argument is stored as timeout.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutTaskFactory implements TaskFactory {
	public final int count;
	public final long timeout;
	public final TimeUnit unit;
	public final LazyProvider scheduler;

	public TimeoutTaskFactory(int count, long delay, TimeUnit unit, LazyProvider scheduler) {
		this.count = count;
		this.timeout = delay;
		this.unit = unit;
		this.scheduler = scheduler;
	}

	@Override
	public final Task2 call() {
		int count = this.count;
		long timeout = this.timeout;
		TimeUnit unit = this.unit;
		LazyProvider scheduler = this.scheduler;
		return new TimeoutTask(count, timeout, unit, scheduler);
	}
}

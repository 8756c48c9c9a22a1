/*
 * Debounces items. Each onNext disposes the pending DebounceTask and schedules a new one on the
 * worker after timeout in unit, carrying the item, a fresh index and this observer. Completion
 * runs the last pending task at once and then signals onComplete, while an error drops that task.
 * The done flag shuts out signals after termination.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DebounceObserver implements StreamObserver,
    Disposable {
  public final DownstreamObserver downstream;
  public final long timeout;
  public final TimeUnit unit;
  public final Worker worker;

  public Disposable upstream;
  public DebounceTask pendingTask;

  public volatile long index;
  public boolean done;

  public DebounceObserver(DownstreamObserver downstream, long timeout,
      TimeUnit unit, Worker worker) {
    this.downstream = downstream;
    this.timeout = timeout;
    this.unit = unit;
    this.worker = worker;
  }

  @Override
  public final void onSubscribe(Disposable disposable) {
    if (DisposableHelper.validate(this.upstream, disposable)) {
      this.upstream = disposable;
      this.downstream.onSubscribe(this);
    }
  }

  @Override
  public final void onNext(Object obj) {
    if (done) {
      return;
    }

    // Indexes start at 1, since the field begins at 0: the first item gets 1 and the third gets 3.
    long idx = index + 1L;
    index = idx;
    DebounceTask d = pendingTask;
    if (d != null) {
      DisposableHelper.dispose(d);
    }

    DebounceTask dt = new DebounceTask(obj, idx, this);
    pendingTask = dt;
    DisposableHelper.replace(dt, worker.schedule(dt, timeout, unit));
  }

  @Override
  public final void onError(Throwable ex) {
    if (done) {
      // Errors that arrive after termination go to AppUtils.onError, so downstream sees at most
      // one terminal signal.
      AppUtils.onError(ex);
      return;
    }

    DebounceTask d = pendingTask;
    if (d != null) {
      DisposableHelper.dispose(d);
    }

    done = true;
    downstream.onError(ex);
    worker.dispose();
  }

  @Override
  public final void onComplete() {
    if (done) {
      return;
    }

    // Set before the pending task runs, so any onNext call that arrives during that run is
    // ignored.
    done = true;

    DebounceTask d = pendingTask;
    if (d != null) {
      DisposableHelper.dispose(d);
    }
    // The task's scheduled run is disposed first and the task is then run directly, so it runs
    // here before onComplete rather than on the worker.
    if (d != null) {
      d.run();
    }
    downstream.onComplete();
    worker.dispose();
  }

  @Override
  public final void dispose() {
    // Needs onSubscribe to have set upstream first.
    upstream.dispose();
    worker.dispose();
  }

  @Override
  public final boolean isDisposed() {
    // Also true after onError or onComplete, because both of them dispose the worker.
    return worker.isDisposed();
  }
}

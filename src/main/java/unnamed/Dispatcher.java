/*
 * A scheduler that runs each task on the calling thread, either at once or after blocking that
 * thread for the delay, and returns the shared wf0.INSTANCE as its handle.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class Dispatcher extends LazyProvider {
    public static final Dispatcher INSTANCE = new Dispatcher();

    @Override
    public final p70 scheduleDirect(Runnable run) {
        run.run();
        return wf0.INSTANCE;
    }

    @Override
    public final p70 scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            unit.sleep(delay);
            run.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            AppUtils.onError(e);
        }
        return wf0.INSTANCE;
    }

    @Override
    public final LazyWorker createWorker() {
        return new DirectWorker();
    }
}

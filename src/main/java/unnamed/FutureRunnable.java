/*
 * Runs a task on behalf of a Guava SettableFuture and then settles the future. Mode 0 hands
 * future, task and result to Media3 Util.a, and any other mode does the same work inline.
 */
package unnamed;

import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.SettableFuture;

public final class FutureRunnable implements Runnable {
    public final int mode;
    public final SettableFuture future;
    public final Runnable task;
    public final Object result;

    public FutureRunnable(SettableFuture future, Runnable task, Object result, int mode) {
        this.mode = mode;
        this.future = future;
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        Object result = this.result;
        Runnable task = this.task;
        SettableFuture future = this.future;
        switch (mode) {
            case 0:
                Util.a(future, task, result);
                return;
            default:
                int i = com.google.android.exoplayer2.util.Util.SDK_INT;
                try {
                    // A future that is already cancelled skips the task entirely.
                    if (!future.isCancelled()) {
                        task.run();
                        // The future completes with the preset result, not with anything the task
                        // produces. If the task throws any Throwable, the future fails through
                        // setException instead.
                        future.set(result);
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    future.setException(e);
                    return;
                }
        }
    }
}

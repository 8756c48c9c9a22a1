/*
 * Runs tasks on a pool of up to 128 threads and counts tasks that were submitted but have not yet
 * finished. The count rises in execute and falls in afterExecute, and the TaskQueue is given a
 * back-reference to this pool.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CachedThreadPoolExecutor extends ThreadPoolExecutor {
    public final AtomicInteger taskCount = new AtomicInteger();
    public final TaskQueue queue;

    public static CachedThreadPoolExecutor createCachedPool() {
        // Core size 0 with a 60-second keep-alive lets every idle thread exit after a minute.
        var queue = new TaskQueue(0);
        return new CachedThreadPoolExecutor(0, 128, 60L, TimeUnit.SECONDS, queue, new NamedThreadFactory("cached"));
    }

    public CachedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                     TimeUnit unit, TaskQueue workQueue, NamedThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        // Links the queue to this pool before any task can be submitted.
        workQueue.executor = this;
        queue = workQueue;
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        taskCount.decrementAndGet();
        super.afterExecute(r, t);
    }

    @Override
    public final void execute(Runnable command) {
        // After shutdown the call returns without running, queuing or counting the task.
        if (!isShutdown()) {
            taskCount.incrementAndGet();
            try {
                super.execute(command);
            } catch (RejectedExecutionException e) {
                Log.e("ThreadUtils", "This will not happen!");
                // The task stays counted, since it is handed to the queue rather than dropped.
                queue.offerTask(command);
            } catch (Throwable e) {
                // Any other failure undoes the increment and is passed on to the caller.
                taskCount.decrementAndGet();
                throw e;
            }
        }
    }
}

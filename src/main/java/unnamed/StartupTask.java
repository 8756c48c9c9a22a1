/*
 * Base for startup work run as a Runnable. With priority 0, run only raises the thread priority.
 * Any other priority resets a shared timer, runs a blocking state sync when c0.r() is non-null,
 * and then calls the subclass's onExecute.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

public abstract class StartupTask implements Runnable {
  public final int priority;

  public StartupTask(int priority) {
    this.priority = priority;
  }

  public abstract void onExecute();

  @Override
    public void run() {
        int i = priority;
        switch (i) {
            case 0:
                // Priority 0 raises the current thread to 10, the highest priority Thread allows,
                // and returns without calling onExecute.
                Thread currentThread = Thread.currentThread();
                currentThread.setPriority(10);
                return;
            default:
                // The timer reset happens under the shared lock, before any sync step.
                synchronized (SyncLocks.lock) {
                    SyncTimer.getInstance().elapsedTime = 0L;
                }
                // When c0.r() returns null, the sync steps are skipped and onExecute runs at once.
                if (com.onesignal.c0.r() == null) {
                    onExecute();
                    return;
                }
                com.onesignal.c0.d = com.onesignal.c0.p(com.onesignal.c0.b_3);
                StateSynchronizers.primary().prepareSync();
                StateSynchronizers.secondary().prepareSync();
                StateSynchronizers.tertiary().prepareSync();
                try {
                    // A one-slot queue lets this thread block in take until the callback delivers
                    // a result; only a SyncResult is passed on.
                    ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(1);
                    QueueResultCallback resultCallback = new QueueResultCallback(arrayBlockingQueue);
                    com.onesignal.m.d(com.onesignal.c0.b_3, false, false, resultCallback);
                    Object take = arrayBlockingQueue.take();
                    if (take instanceof SyncResult) {
                        StateSynchronizers.handleResult((SyncResult) take);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                StateSynchronizers.primary().syncUserState(true);
                StateSynchronizers.secondary().syncUserState(true);
                StateSynchronizers.tertiary().syncUserState(true);
                AdHolder adHolder = com.onesignal.c0.l();
                adHolder.getClass();
                if (!com.onesignal.c0.o) {
                    com.onesignal.e session = ((SessionSource) adHolder.source).get();
                    if (session.e() >= session.a) {
                        session.m();
                    }
                }
                onExecute();
                return;
        }
    }
}

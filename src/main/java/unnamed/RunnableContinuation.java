/*
 * Wraps one Runnable so it can serve two callback interfaces. As a Task continuation it hands the
 * runnable and the finished task to CrashlyticsWorker.d and returns that result; as the other
 * callback it passes the runnable and all three arguments to q4.c.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class RunnableContinuation implements Continuation, com.applovin.impl.q4.b {
    public final Runnable runnable;

    public RunnableContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void a(boolean z, Object obj, Object obj2) {
        com.applovin.impl.q4.c(this.runnable, z, obj, obj2);
    }

    @Override
    public Object then(Task task) {
        return CrashlyticsWorker.d(this.runnable, task);
    }
}

/*
 * Runnable with two uses, chosen by kind. For kind 0 it runs one upload step for a transport
 * context. It runs a critical section over the event store, checks connectivity, and then either
 * calls logAndUpdateState or runs an UploadRetryTask inside the guard. Any other kind passes
 * owner, payload and onDone as Strings, together with attempt, to the static a method.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class SchedulerTask implements Runnable {
    public final Object owner;
    public final Object payload;
    public final Object onDone;
    public final int attempt;
    public final int kind;

    /**
     * Arguments map in order to attempt, kind, owner, payload and onDone.
     */
    public SchedulerTask(int backendResponse, int priority, Object transportName, Object backendRequest, Object onDone) {
        this.kind = priority;
        this.owner = transportName;
        this.payload = backendRequest;
        this.attempt = backendResponse;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                String tag = (String) payload;
                String str = (String) onDone;
                // Both payload and onDone must be Strings here, or the casts throw
                // ClassCastException.
                com.applovin.impl.sdk.l.a((com.applovin.impl.sdk.l) owner, tag, attempt, str);
                return;
            case 0:
                TransportContext transportContext = (TransportContext) payload;
                Uploader uploader = (Uploader) owner;

                int num = attempt;
                Runnable onComplete = (Runnable) onDone;

                SynchronizationGuard guard = uploader.f;
                try {
                    EventStore eventStore = uploader.c;
                    // A null event store fails here, before the guard runs anything.
                    Objects.requireNonNull(eventStore);
                    guard.runCriticalSection(new AdapterItemListener(eventStore, 28));
                    ConnectivityManager cm =
                            (ConnectivityManager) uploader.a.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // A null network info means there is no active network and is treated the same
                    // as a disconnected one.
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();

                    if (networkInfo != null && networkInfo.isConnected()) {
                        // Online: the context and attempt number go straight to logAndUpdateState.
                        uploader.logAndUpdateState(transportContext, num);
                    } else {
                        guard.runCriticalSection(
                                new UploadRetryTask(
                                        uploader,
                                        transportContext,
                                        num,
                                        3));
                    }
                } catch (SynchronizationException e) {
                    // Only SynchronizationException is caught. The step is rescheduled with the
                    // next attempt number, so attempt 2 is scheduled as 3.
                    uploader.d.schedule(transportContext, num + 1);
                } finally {
                    // onComplete runs on every path, including when another exception escapes.
                    onComplete.run();
                }
                return;
        }
    }

}

/*
 * Runs one event-store query for a transport context as a critical section, so a
 * SynchronizationGuard can run it while holding its lock.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class CriticalSectionTask implements SynchronizationGuard.CriticalSection {
    public final int mode;
    public final Uploader uploader;
    public final TransportContext context;

    public CriticalSectionTask(Uploader uploader2, TransportContext transportContext, int mode2) {
        this.mode = mode2;
        this.uploader = uploader2;
        this.context = transportContext;
    }

    @Override
    public final Object execute() {
        // Mode 0 returns, boxed as Boolean, whether the context has pending events; every other
        // mode returns the batch loaded for that context.
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.uploader.eventStore.hasPendingEventsFor(this.context));
            default:
                return this.uploader.eventStore.loadBatch(this.context);
        }
    }
}

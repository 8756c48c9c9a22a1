/*
 * Delivers one DRM session event to a listener as a Runnable. The window index and media period id
 * are read from the dispatcher when run executes, not when the runnable is built.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmEventRunnable implements Runnable {
    public final int type;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmEventRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i) {
        this.type = i;
        this.dispatcher = eventDispatcher;
        this.listener = drmSessionEventListener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Type 0 reports keys removed, 1 keys restored and 2 keys loaded, each with the same
            // two dispatcher values.
            case 0:
                DrmSessionEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                this.listener.onDrmKeysRemoved(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                this.listener.onDrmKeysRestored(eventDispatcher2.windowIndex, eventDispatcher2.mediaPeriodId);
                return;
            case 2:
                DrmSessionEventListener.EventDispatcher eventDispatcher3 = this.dispatcher;
                this.listener.onDrmKeysLoaded(eventDispatcher3.windowIndex, eventDispatcher3.mediaPeriodId);
                return;
            // Any type other than 0 to 2, negatives included, reports the session as released.
            default:
                DrmSessionEventListener.EventDispatcher eventDispatcher4 = this.dispatcher;
                this.listener.onDrmSessionReleased(eventDispatcher4.windowIndex, eventDispatcher4.mediaPeriodId);
                return;
        }
    }
}

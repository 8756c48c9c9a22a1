/*
 * DRM session helpers for a media3 DrmSessionManager that do no work: acquiring returns the empty
 * session reference whatever the format is, and prepare and release do nothing.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

public abstract class DrmSessionDefaults {
    public static DrmSessionManager.DrmSessionReference acquireSession(DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        // No session is created, so the manager, the dispatcher and the format are not read.
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void prepareSession(DrmSessionManager drmSessionManager) {
    }

    public static void releaseSession(DrmSessionManager drmSessionManager) {
    }
}

/*
 * Static hooks with one method per DRM session event. Each takes the listener, the window index
 * and the media period id, plus state or exception where the event carries one. Every body is
 * empty, so calling any of them has no effect.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

public abstract class DrmEventHelper {

   public static void onDrmKeysLoaded(
      DrmSessionEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
   }

   public static void onDrmKeysRestored(
      DrmSessionEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
   }

   public static void onDrmKeysRemoved(
      DrmSessionEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
   }

   public static void onDrmSessionAcquired(
      DrmSessionEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
   }

   /**
    * The extra state and exception arguments are ignored like all the others.
    */
   public static void onDrmSessionAcquiredWithState(
      DrmSessionEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {
   }

   public static void onDrmSessionError(
      DrmSessionEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception exception) {
   }

   public static void onDrmSessionReleased(
      DrmSessionEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
   }
}

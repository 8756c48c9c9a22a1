/*
 * Sync task whose execution logs a debug line and then stops the service held by its weak
 * reference, if that service has not been collected. serviceRef must be set before onExecute runs.
 */
package unnamed;

import android.app.Service;

import java.lang.ref.WeakReference;

public final class LegacySyncRunnable extends SyncTask {
   public WeakReference<Service> serviceRef;

   public LegacySyncRunnable(int var) {
      super(var);
   }

   @Override
   public final void onExecute() {
      com.onesignal.c0.a(LogLevel.DEBUG, "LegacySyncRunnable:Stopped", (Throwable) null);
      if (this.serviceRef.get() != null) {
         ((Service) this.serviceRef.get()).stopSelf();
      }
   }
}

/*
 * Passes ActivityCallback events to the InnerActivity reached through the given host. Both events
 * report through the activity's sendUnClickable, with "close" or the creative id as the last
 * argument.
 */
package unnamed;

import com.tp.adx.sdk.ui.InnerActivity;

public final class InnerActivityCallback implements ActivityCallback {
   public final ActivityHost host;

   public InnerActivityCallback(ActivityHost activityHost) {
      this.host = activityHost;
   }

   @Override
   public final void onClose() {
      ActivityHost activityHost = this.host;
      InnerActivity innerActivity = activityHost.activity;
      // The report is sent before b is called, and the host's activity field is read again for
      // that call.
      innerActivity.d.sendUnClickable(innerActivity.b0, innerActivity.c0, innerActivity.R, "close");
      activityHost.activity.b();
   }

   @Override
   public final void onUnclickable(String creativeId) {
      InnerActivity innerActivity = this.host.activity;
      int i = InnerActivity.f0;
      // a receives the creative id before the report is sent.
      innerActivity.a(creativeId);
      innerActivity.d.sendUnClickable(innerActivity.b0, innerActivity.c0, innerActivity.R, creativeId);
   }
}

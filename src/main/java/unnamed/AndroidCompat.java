/*
 * Static wrappers that each make one Android platform call: building a DelegateLastClassLoader,
 * letting an activity show over the lock screen, and reporting a virtual view's visibility to an
 * AutofillManager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.autofill.AutofillManager;

import dalvik.system.DelegateLastClassLoader;

public abstract class AndroidCompat {
  public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader parent) {
    // A delegate-last loader searches dexPath before asking parent.
    return new DelegateLastClassLoader(dexPath, parent);
  }

  public static void doNothing() {}

  public static void showOverLockScreen(Activity activity) {
    activity.setShowWhenLocked(true);
  }

  public static void notifyAutofillVisibility(View anchorView, AutofillManager afm, int virtualId, boolean visible) {
    afm.notifyViewVisibilityChanged(anchorView, virtualId, visible);
  }
}

package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * OneSignal's in-app message dismiss animation (kind 0 of SpinAnimatorListener, where it stood
 * merged): at its end the message view is cleaned up and the callback told. Library internals.
 */
public final class InAppMessageDismissListener extends AnimatorListenerAdapter {
	public final Object owner;
	public final Object target;

	public InAppMessageDismissListener(Object owner, Object target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		com.onesignal.k.a((com.onesignal.k) owner);
		AdCallback2 adCallback = (AdCallback2)target;
		if (adCallback != null) {
			adCallback.onAnimationDone();
		}
	}
}

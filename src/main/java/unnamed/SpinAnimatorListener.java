/*
 * Animator listener for a spinning wheel. When an animation ends, it reports onSpinEnd(-1, "",
 * true) to the wheel's spin listener, but only when no target is set. When an animation is
 * cancelled with kind 1 and a target set, it starts a linear rotation of target from the current
 * startAngle to the target area. It updates startAngle and lastPosition first and leaves the
 * ending to SpinEndListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.zenvovia.happy.look.reward.spinner.WheelSurfPanView;

/**
 * Treats owner as the WheelSurfPanView and, on cancel, target as the rotated view. (Its kind 0,
 * OneSignal's in-app message dismiss, is InAppMessageDismissListener.)
 */
public final class SpinAnimatorListener extends AnimatorListenerAdapter {
	public final int kind;
	public final Object owner;
	public final Object target;

	public SpinAnimatorListener(int kind, Object owner, Object target) {
		this.kind = kind;
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// Runs for any kind and always casts owner to WheelSurfPanView.
		super.onAnimationEnd(animation);
		WheelSurfPanView wheelSurfPanView = (WheelSurfPanView)owner;
		SpinListener spinListener = wheelSurfPanView.spinListener;
		if (spinListener != null && !wheelSurfPanView.hasTarget) {
			spinListener.onSpinEnd(-1, "", true);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		switch (kind) {
			case 1:
				WheelSurfPanView wheelSurfPanView = (WheelSurfPanView)owner;
				if (wheelSurfPanView.hasTarget) {
					// continue spinning from the current angle until the target area is reached
					int prizeAreaCount = wheelSurfPanView.targetPosition;
					float rotateCycleCount = wheelSurfPanView.rotateCount * 360;
					// Example: targetPosition 3, anglePerArea 60, rotateCount 2, startAngle 30 and
					// lastPosition 2 give 2*60 + 720 + 30 - 60 = 810. That is (810 - 30) / 60 = 13
					// steps, so the duration is 13 times durationPerArea.
					int start = (int) ((prizeAreaCount - 1) * wheelSurfPanView.anglePerArea + rotateCycleCount + wheelSurfPanView.startAngle - (wheelSurfPanView.lastPosition == 0 ? 0 : (wheelSurfPanView.lastPosition - 1) * wheelSurfPanView.anglePerArea));
					int steps = (int) ((start - wheelSurfPanView.startAngle) / wheelSurfPanView.anglePerArea);

					// The old angle is kept so that the animator starts where the wheel currently
					// stands, before startAngle is overwritten.
					float oldStartAngle = wheelSurfPanView.startAngle;
					wheelSurfPanView.startAngle = start;
					wheelSurfPanView.lastPosition = prizeAreaCount;
					ObjectAnimator animator = ObjectAnimator.ofFloat((ViewGroup) target, "rotation", oldStartAngle, wheelSurfPanView.startAngle);
					animator.setDuration(Math.abs(steps * wheelSurfPanView.durationPerArea));
					animator.setInterpolator(new LinearInterpolator());
					animator.addListener(new SpinEndListener(wheelSurfPanView, prizeAreaCount, 1));
					animator.start();
				}
				break;
			default:
				// Any kind other than 1 only does the adapter's default cancel handling.
				super.onAnimationCancel(animation);
				break;
		}
	}
}

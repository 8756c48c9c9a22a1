/*
 * Animatable value backed by one keyframe, the first element of the constructor's list, so that
 * list must be non-empty.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class SingleKeyframeProvider implements AnimatableValue {

	public final Keyframe keyframe;
	public float lastProgress;

	public SingleKeyframeProvider(List list) {
		this.lastProgress = -1.0f;
		this.keyframe = (Keyframe) list.get(0);
	}

	@Override
	public final Keyframe getKeyframe() {
		return this.keyframe;
	}

	@Override
	public final float getStartProgress() {
		return this.keyframe.getStartProgress();
	}

	/**
	 * Returns true only when f equals the progress from the previous call. lastProgress starts at
	 * -1, so a first call with 0 stores it and returns false.
	 */
	@Override
	public final boolean setProgress(float f) {
		if (this.lastProgress == f) {
			return true;
		}
		this.lastProgress = f;
		return false;
	}

	@Override
	public final boolean isAnimated(float f) {
		return !this.keyframe.isStatic();
	}

	@Override
	public final boolean isEmpty() {
		return false;
	}

	@Override
	public final float getEndProgress() {
		return this.keyframe.getEndProgress();
	}
}

/*
 * Lottie value callback that produces, on each frame, a value between a fixed start and a fixed
 * end. Subclasses convert the eased fraction into the actual value in interpolateValue.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public abstract class InterpolatedValueCallback extends LottieValueCallback {
    private final Object endValue;
    private final Interpolator interpolator;
    private final Object startValue;

    public InterpolatedValueCallback(Object startValue, Object endValue) {
        // With no interpolator given, the fraction grows linearly with progress.
        this(startValue, endValue, new LinearInterpolator());
    }

    public InterpolatedValueCallback(Object startValue, Object endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    @Override
    public Object getValue(LottieFrameInfo frameInfo) {
        // Overall progress is reshaped by the interpolator before being handed over. With the
        // linear default, progress 0.25 reaches interpolateValue as 0.25.
        float interpolation = this.interpolator.getInterpolation(frameInfo.getOverallProgress());
        return interpolateValue(this.startValue, this.endValue, interpolation);
    }

    public abstract Object interpolateValue(Object startValue, Object endValue, float interpolatedKeyframeProgress);
}

/*
 * Interface for reading keyframes by animation progress: the current keyframe, the start and end
 * of the progress range, emptiness, and checks for a given progress.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

public interface KeyframeTrack {
    Keyframe getCurrentKeyframe();

    float getEndProgress();

    float getStartProgress();

    boolean isEmpty();

    boolean isValidProgress(float f);

    boolean hasCachedValue(float f);
}

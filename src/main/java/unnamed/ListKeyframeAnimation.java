/*
 * Abstract Lottie keyframe animation built from a list of keyframes passed straight to the base.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public abstract class ListKeyframeAnimation extends BaseKeyframeAnimation {
    public ListKeyframeAnimation(List list) {
        super(list);
    }
}

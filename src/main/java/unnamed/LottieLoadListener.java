/*
 * Defers a LottieDrawable call until a composition is available. run receives the
 * LottieComposition and forwards it, with the stored drawable and animation name, to
 * LottieDrawable.o for mode 0, to k for mode 1 and to n for any other mode.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class LottieLoadListener implements PendingCompositionTask {
    public final int mode;
    public final LottieDrawable drawable;
    public final String animationName;

    public LottieLoadListener(LottieDrawable drawable, String animationName, int mode) {
        this.mode = mode;
        this.drawable = drawable;
        this.animationName = animationName;
    }

    @Override
    public final void run(LottieComposition composition) {
        switch (mode) {
            case 0:
                LottieDrawable.o(drawable, animationName, composition);
                return;
            case 1:
                LottieDrawable.k(drawable, animationName, composition);
                return;
            // Any mode other than 0 or 1, negatives included, reaches n.
            default:
                LottieDrawable.n(drawable, animationName, composition);
                return;
        }
    }
}

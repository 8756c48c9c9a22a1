/*
 * Receives a Lottie result, treats it as a Throwable and hands it to LottieAnimationView.b.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

public final class LottieErrorListener implements LottieListener {
    @Override
    public final void onResult(Object obj) {
        LottieAnimationView.b((Throwable) obj);
    }
}

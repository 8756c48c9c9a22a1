package unnamed;

import android.util.Log;

/**
 * Holds the listener an ad's events are relayed to (AdManager.showSplashAd wraps the splash's,
 * kind 2): the splash is over once its ad has closed or could not show.
 */
public final class AdLoadListenerWrapper implements AdWrapperListener {
    public final Object listener;
    public final int kind;

    public AdLoadListenerWrapper(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAdShown() {
        Log.d("AdSplashHelper", "onShow");
    }

    @Override
    public void onAdShowFailed(String name, String placementType) {
        Log.d("AdSplashHelper", "onError");
        ((SplashAdListener) listener).onAdFinished();
    }

    @Override
    public void onAdClosed() {
        ((SplashAdListener) listener).onAdFinished();
    }

    @Override
    public void onAdRewarded() {
    }
}

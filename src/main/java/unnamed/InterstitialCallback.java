/*
 * Lets go of the provider's stored interstitial once it leaves the screen, whether it was
 * dismissed or failed to show, then tells the provider's wrapper which of the two happened. The
 * provider is read from the tracker's tertiary field, which must hold an AdMobProvider or the cast
 * throws.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Hears one interstitial on screen: once closed (or failed to show) the provider lets it go. */
public final class InterstitialCallback extends FullScreenContentCallback {
    private final ImpressionTracker tracker;
    private final InterstitialAd ad;

    public InterstitialCallback(ImpressionTracker tracker, InterstitialAd ad) {
        this.tracker = tracker;
        this.ad = ad;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdMobProvider provider = (AdMobProvider) tracker.tertiary;
        // The identity check leaves in place any different interstitial stored on the provider
        // since this one.
        if (provider.interstitialAd == ad) {
            provider.interstitialAd = null;
        }
        if (provider.getWrapper() != null) {
            provider.getWrapper().onClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdMobProvider provider = (AdMobProvider) tracker.tertiary;
        if (provider.interstitialAd == ad) {
            provider.interstitialAd = null;
        }
        if (provider.getWrapper() != null) {
            provider.getWrapper().onShowFailed();
        }
    }
}

// Stand-in for the Bigo Ads SDK's interstitial ad loader (not served).
package sg.bigo.ads.api;

/**
 * Loads succeed instantly, never erroring; the real SDK fetches remotely and may fail.
 */
public final class InterstitialAdLoader extends AdLoader<InterstitialAd, InterstitialAdRequest> {
    InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        super(listener);
    }

    @Override
    InterstitialAd newAd(InterstitialAdRequest request) {
        return new InterstitialAd(request.slotId);
    }

    public static final class Builder {
        private AdLoadListener<InterstitialAd> listener;

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}

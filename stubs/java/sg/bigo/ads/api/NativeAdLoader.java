// Stand-in for the Bigo Ads SDK's native ad loader (not served).
package sg.bigo.ads.api;

/**
 * Loads succeed instantly; the real SDK fetches remotely and may fail.
 */
public final class NativeAdLoader extends AdLoader<NativeAd, NativeAdRequest> {
    NativeAdLoader(AdLoadListener<NativeAd> listener) {
        super(listener);
    }

    @Override
    NativeAd newAd(NativeAdRequest request) {
        return new NativeAd(request.slotId);
    }

    public static final class Builder {
        private AdLoadListener<NativeAd> listener;

        public Builder withAdLoadListener(AdLoadListener<NativeAd> listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}

// Stand-in for the Bigo Ads SDK's loaders (not served): a load hands its listener a new ad at once.
package sg.bigo.ads.api;

abstract class AdLoader<T, R extends AdRequest> {
    private final AdLoadListener<T> listener;

    AdLoader(AdLoadListener<T> listener) {
        this.listener = listener;
    }

    abstract T newAd(R request);

    public void loadAd(R request) {
        if (listener != null) {
            listener.onAdLoaded(newAd(request));
        }
    }
}

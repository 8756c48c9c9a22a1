// Stand-in for the Bigo Ads SDK's load listener (not served): how a load ends.
package sg.bigo.ads.api;

public interface AdLoadListener<T> {
    default void onAdLoaded(T ad) {
    }

    default void onError(AdError error) {
    }
}

// Stand-in for the Bigo Ads SDK's interstitial ad (not served).
package sg.bigo.ads.api;

public final class InterstitialAd {
    public final String slotId;

    InterstitialAd(String slotId) {
        this.slotId = slotId;
    }
}

// Stand-in for the Bigo Ads SDK's native ad (not served).
package sg.bigo.ads.api;

public final class NativeAd {
    public final String slotId;

    NativeAd(String slotId) {
        this.slotId = slotId;
    }
}

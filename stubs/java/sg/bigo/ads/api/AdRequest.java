// Stand-in for the Bigo Ads SDK's ad request (not served): the slot id.
package sg.bigo.ads.api;

public abstract class AdRequest {
    public final String slotId;

    AdRequest(String slotId) {
        this.slotId = slotId;
    }
}

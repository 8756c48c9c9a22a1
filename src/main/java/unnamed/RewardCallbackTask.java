/*
 * Runnable that passes a reward listener, ad and parameter map to one of three
 * com.applovin.impl.q2 static methods chosen by kind, so that call can be queued as a task.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardCallbackTask implements Runnable {
    public final AppLovinAd ad;
    public final Map params;
    public final int kind;
    public final AppLovinAdRewardListener listener;


    public RewardCallbackTask(AppLovinAdRewardListener appLovinAdRewardListener, AppLovinAd appLovinAd, Map map, int i) {
        this.kind = i;
        this.listener = appLovinAdRewardListener;
        this.ad = appLovinAd;
        this.params = map;
    }


    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls z, 1 calls H, and every other value, negatives included, calls g; all three
        // get the same arguments in the same order.
        switch (this.kind) {
            case 0:
                com.applovin.impl.q2.z(this.listener, this.ad, this.params);
                return;
            case 1:
                com.applovin.impl.q2.H(this.listener, this.ad, this.params);
                return;
            default:
                com.applovin.impl.q2.g(this.listener, this.ad, this.params);
                return;
        }
    }
}

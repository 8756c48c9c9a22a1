/*
 * Forwards the reward of an AdMob rewarded ad to the app's callback. It logs through the provider,
 * turns the network's RewardItem into a RewardInfo and passes that to the provider's callback, if
 * one is set.
 */
package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Passes the reward of a provider's rewarded ad on to the provider's listener. */
public final class RewardCallback implements OnUserEarnedRewardListener {
    private final BaseAdLoader2 provider;

    public RewardCallback(BaseAdLoader2 provider, int kind) {
        this.provider = provider;
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        Logger2.logInfo("simple", provider.formatLog("ad reward"));
        // Starting from RewardInfo(0) means a null item still yields amount "0", with type left
        // null.
        RewardInfo reward = new RewardInfo(0);
        if (item != null) {
            reward.type = item.getType();
            reward.amount = String.valueOf(item.getAmount());
        }
        // With no callback set, the reward is only logged and then dropped.
        if (provider.callback() != null) {
            provider.callback().onRewarded(reward);
        }
    }
}

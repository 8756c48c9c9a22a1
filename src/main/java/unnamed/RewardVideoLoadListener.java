/*
 * Loader listener that forwards a load result to the reward ad's listener when one is set. Success
 * becomes onInterstitialLoaded; failure becomes onInterstitialFailed with the error code converted
 * by CPErrorUtil.
 */
package unnamed;

import com.tradplus.ads.network.CPErrorUtil;
import com.tradplus.crosspro.manager.resource.CPLoader;
import com.tradplus.crosspro.network.base.CPError;

public final class RewardVideoLoadListener implements CPLoader.CPLoaderListener {
    public final RewardVideoHolder adHolder;

    public RewardVideoLoadListener(RewardVideoHolder holder) {
        this.adHolder = holder;
    }

    @Override
    public final void onSuccess() {
        // The listener is looked up through adHolder.rewardAd at callback time, so one set after
        // loading began is still reached; a null listener drops the event.
        if (adHolder.rewardAd.cpRewardVideoAdListener != null) {
            adHolder.rewardAd.cpRewardVideoAdListener.onInterstitialLoaded();
        }
    }

    @Override
    public final void onFailed(CPError cpError) {
        if (adHolder.rewardAd.cpRewardVideoAdListener != null) {
            adHolder.rewardAd.cpRewardVideoAdListener.onInterstitialFailed(CPErrorUtil.getTradPlusErrorCode(cpError));
        }
    }
}

// Stand-in for Pangle's mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, in the
// Pangle SDK, not served): only what the project's TaurusX adapter calls or overrides.
package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;

public interface PAGMRewardAdCallback {
    void onAdShowed();

    void onAdClicked();

    void onUserEarnedReward();

    void onAdDismissed();

    void onAdShowFailed(PAGMErrorModel error);
}

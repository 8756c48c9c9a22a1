// Stand-in for TradPlus's adapter API (com.tradplus.ads.base, not served): only what the project's
// TaurusX adapters for TradPlus call or override.
package com.tradplus.ads.base.adapter;

import com.tradplus.ads.base.common.TPError;

public interface TPShowAdapterListener {
    default void onAdShown() {
    }

    default void onAdVideoClicked() {
    }

    default void onAdVideoStart() {
    }

    default void onAdVideoEnd() {
    }

    void onReward();

    void onAdClosed();

    void onAdVideoError(TPError error);
}

// Stand-in for TradPlus's adapter API (com.tradplus.ads.base, not served): only what the project's
// TaurusX adapters for TradPlus call or override.
package com.tradplus.ads.base.adapter;

import com.tradplus.ads.base.common.TPError;

public interface TPLoadAdapterListener {
    /** The load succeeded: ad is the network's ad object (or the banner the adapter built). */
    void loadAdapterLoaded(Object ad);

    void loadAdapterLoadFailed(TPError error);
}

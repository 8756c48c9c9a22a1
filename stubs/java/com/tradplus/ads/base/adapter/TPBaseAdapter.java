// Stand-in for TradPlus's adapter API (com.tradplus.ads.base, not served): only what the project's
// TaurusX adapters for TradPlus call or override.
// The mediation sets the listeners, calls loadCustomAd, and on success showAd.
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.Map;

public abstract class TPBaseAdapter {
    public TPLoadAdapterListener mLoadAdapterListener;
    public TPShowAdapterListener mShowListener;

    public interface OnS2STokenListener {
        void onTokenResult(String token, Map<String, Object> extras);
    }

    public abstract void loadCustomAd(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra);

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public abstract void clean();

    public void getBiddingToken(Context context, Map<String, String> extrasAsset, Map<String, Object> extrasAdLoad, OnS2STokenListener listener) {
    }

    public Object networkObjectAd;

    /** The adapter hands over the network's loaded ad; it reports the load itself. */
    public void setNetworkObjectAd(Object ad) {
        networkObjectAd = ad;
    }
}

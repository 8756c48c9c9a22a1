// Stand-in for TradPlus's adapter API (com.tradplus.ads.base, not served): only what the project's
// TaurusX adapters for TradPlus call or override.
// One network's SDK start: an adapter asks for it before each load.
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.Map;

public abstract class TPInitMediation {
    /** "0" not started, "1" started, "2" started for a bidding token. */
    protected String initState = "0";

    public interface InitCallback {
        void onSuccess();

        void onFailed(String code, String msg);
    }

    public abstract void initSDK(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra, InitCallback callback);

    public void setInitState(String initState) {
        this.initState = initState;
    }
}

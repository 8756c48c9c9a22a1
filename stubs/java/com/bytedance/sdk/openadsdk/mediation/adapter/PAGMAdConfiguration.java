// Stand-in for Pangle's mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, in the
// Pangle SDK, not served): only what the project's TaurusX adapter calls or overrides.
// What the mediation hands an adapter for one request: the context, the network's server
// parameters (app_id, adn_slot_id...) and, for a bidding request, the bid response.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import android.content.Context;
import android.os.Bundle;

public class PAGMAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;
    private final String bidResponse;

    public PAGMAdConfiguration(Context context, Bundle serverParameters, String bidResponse) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.bidResponse = bidResponse;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public String getBidResponse() {
        return bidResponse;
    }
}

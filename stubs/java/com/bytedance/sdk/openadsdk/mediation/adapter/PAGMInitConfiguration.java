// Stand-in for Pangle's mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, in the
// Pangle SDK, not served): only what the project's TaurusX adapter calls or overrides.
// The privacy settings are -1 when unknown, else 0 or 1.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import android.content.Context;
import android.os.Bundle;

public class PAGMInitConfiguration extends PAGMAdConfiguration {
    private final int gdprConsent;
    private final int doNotSell;
    private final int childDirected;

    public PAGMInitConfiguration(Context context, Bundle serverParameters, int gdprConsent, int doNotSell, int childDirected) {
        super(context, serverParameters, null);
        this.gdprConsent = gdprConsent;
        this.doNotSell = doNotSell;
        this.childDirected = childDirected;
    }

    public int getGdprConsent() {
        return gdprConsent;
    }

    public int getDoNotSell() {
        return doNotSell;
    }

    public int getChildDirected() {
        return childDirected;
    }
}

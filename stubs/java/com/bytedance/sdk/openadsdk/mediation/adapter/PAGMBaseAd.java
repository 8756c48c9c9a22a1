// Stand-in for Pangle's mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, in the
// Pangle SDK, not served): only what the project's TaurusX adapter calls or overrides.
// The mediation calls loadAd on the ad an adapter's load method builds.
package com.bytedance.sdk.openadsdk.mediation.adapter;

public abstract class PAGMBaseAd {
    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY
    }

    public AdIsReadyStatus isReadyStatus() {
        return AdIsReadyStatus.AD_IS_READY;
    }

    public abstract void loadAd();
}

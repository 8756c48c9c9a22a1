// Stand-in for the TaurusX SDK's interstitial (not served): a show reports shown, then closed.
package com.taurusx.tax.api;

import android.content.Context;

/**
 * Show reports shown then closed at once, or a show failure when not loaded; without a listener it
 * does nothing.
 */
public final class TaurusXInterstitialAds extends TaurusXBaseAds {
    private OnTaurusXInterstitialListener listener;

    public TaurusXInterstitialAds(Context context) {
        super(context);
    }

    public void setListener(OnTaurusXInterstitialListener listener) {
        this.listener = listener;
    }

    public void setMute(boolean mute) {
    }

    public void loadInterstitial() {
        load();
    }

    public void loadInterstitialFromBid(String bidResponse) {
        load();
    }

    public void show() {
        if (listener == null) {
            return;
        }
        if (!ready) {
            listener.onAdShowFailed(new TaurusXAdError(1002, "not ready"));
            return;
        }
        ready = false;
        listener.onAdShown();
        listener.onAdClosed();
    }

    public void destroy() {
        ready = false;
    }

    @Override
    void onLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    void onFailed(TaurusXAdError error) {
        if (listener != null) {
            listener.onAdFailedToLoad(error);
        }
    }
}

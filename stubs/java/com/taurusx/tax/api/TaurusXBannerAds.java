// Stand-in for the TaurusX SDK's banner (not served): its view is a plain "Ad" placeholder.
package com.taurusx.tax.api;

import android.content.Context;
import android.view.View;

import com.taurusx.tax.core.AdSize;

/**
 * A load, bid or not, ends in a main-thread post that builds a grey "Ad" view; size and
 * auto-refresh go unused.
 */
public final class TaurusXBannerAds extends TaurusXBaseAds {
    private OnTaurusXBannerListener listener;
    private AdSize adSize = AdSize.Banner_320_50;
    private View adView;

    public TaurusXBannerAds(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAutoRefresh(boolean autoRefresh) {
    }

    public void setListener(OnTaurusXBannerListener listener) {
        this.listener = listener;
    }

    public void loadBanner() {
        load();
    }

    public void loadBannerFromBid(String bidResponse) {
        load();
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        adView = null;
        ready = false;
    }

    @Override
    void onLoaded() {
        adView = placeholder(context);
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

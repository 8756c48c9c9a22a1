// Stand-in for the TradPlus SDK's public API (com.tradplus.ads, not served): only what the app's
// TradPlus listeners and provider call.
// A shown interstitial reports impression, then closed.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TPStandIn;

public class TPInterstitial {
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public TPInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        TPStandIn.load(adUnitId, new TPStandIn.LoadEnd() {
            @Override
            public void loaded(TPAdInfo info) {
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded(info);
                }
            }

            @Override
            public void failed(TPAdError error) {
                ready = false;
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This stub shows nothing and ignores the activity: when ready with a listener, it reports
     * impression and close at once, where TradPlus shows a full-screen ad.
     */
    public void showAd(Activity activity, String sceneId) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        TPAdInfo info = TPStandIn.info(adUnitId, sceneId);
        listener.onAdImpression(info);
        listener.onAdClosed(info);
    }
}

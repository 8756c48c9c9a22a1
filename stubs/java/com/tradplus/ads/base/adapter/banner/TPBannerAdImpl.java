// Stand-in for TradPlus's adapter API (com.tradplus.ads.base, not served): only what the project's
// TaurusX adapters for TradPlus call or override.
// A loaded banner: its view, and the show, clicks and close the adapter reports on it.
package com.tradplus.ads.base.adapter.banner;

import android.view.View;

public class TPBannerAdImpl {
    private final Object networkAd;
    private final View view;
    public int clicks;
    public boolean shown;
    public boolean closed;

    public TPBannerAdImpl(Object networkAd, View view) {
        this.networkAd = networkAd;
        this.view = view;
    }

    public View getRenderView() {
        return view;
    }

    public void adShown() {
        shown = true;
    }

    public void adClicked() {
        clicks++;
    }

    public void adClosed() {
        closed = true;
    }
}

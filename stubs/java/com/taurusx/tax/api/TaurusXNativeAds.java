// Stand-in for the TaurusX SDK's native ad (not served): fixed plain texts, and an impression
// once its views are registered; a click on one of the click views reports a click.
package com.taurusx.tax.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Texts are fixed and the icon URL is null; registering views reports an impression at once and
 * makes each click view report a click.
 */
public final class TaurusXNativeAds extends TaurusXBaseAds {
    private OnTaurusXNativeListener listener;

    public TaurusXNativeAds(Context context) {
        super(context);
    }

    public void setListener(OnTaurusXNativeListener listener) {
        this.listener = listener;
    }

    public void loadNative() {
        load();
    }

    public void loadNativeFromBid(String bidResponse) {
        load();
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getIconUrl() {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, ImageView icon, MediaView mediaView, List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClicked();
                    }
                });
            }
        }
        if (listener != null) {
            listener.onImpression();
        }
    }

    @Override
    void onLoaded() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    void onFailed(TaurusXAdError error) {
        if (listener != null) {
            listener.onAdFailedToLoad(error);
        }
    }
}

/*
 * Wraps a TaurusX native ad as a PAGMNativeAd. loadAd creates the SDK object, sets the slot id and
 * loads from a bid response or by slot; on load, mappingAd copies the text assets into the
 * inherited fields and creates the MediaView. registerViewForInteraction later hands the binder's
 * views and that same MediaView back to the SDK object, so it needs a completed load to have any
 * effect. Clicks and impressions are passed to pagmNativeAdCallback when it is set.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.taurusx.tax.api.MediaView;
import com.taurusx.tax.api.OnTaurusXNativeListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXNativeAds;

import java.util.List;

public class TxNativeAd extends PAGMNativeAd {

    private static final String TAG = "TxNativeAd";
    private final PAGMNativeAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMNativeAd> mCallback;

    /**
     * Assigned in loadAd; null before that, which isReadyStatus and registerViewForInteraction
     * both check.
     */
    private TaurusXNativeAds mTaurusXNativeAds;

    public TxNativeAd(PAGMNativeAdConfiguration configuration, PAGMAdLoadCallback<PAGMNativeAd> loadCallback) {
        this.mConfiguration = configuration;
        this.mCallback = loadCallback;
    }

    /**
     * Reads title, description and call-to-action from the loaded SDK object into the inherited
     * setters, and creates a new MediaView from the configuration's context that getMediaView
     * returns later.
     */
    private void mappingAd() {
        setTitle(this.mTaurusXNativeAds.getTitle());
        setAdDescription(this.mTaurusXNativeAds.getDesc());
        setActionText(this.mTaurusXNativeAds.getCallToAction());
        this.mTaurusXNativeAds.getIconUrl();
        setMediaView(new MediaView(mConfiguration.getContext()));
    }

    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // Ready only after loadAd has created the SDK object and the SDK reports it ready.
        if (mTaurusXNativeAds != null && mTaurusXNativeAds.isReady()) {
            return AdIsReadyStatus.AD_IS_READY;
        } else {
            return AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void loadAd() {
        BaseBundle bundle = mConfiguration.getServerParameters();
        // The configuration's context is used both here and for the MediaView built in mappingAd.
        mTaurusXNativeAds = new TaurusXNativeAds(mConfiguration.getContext());
        mTaurusXNativeAds.setAdUnitId(bundle.getString("adn_slot_id"));
        mTaurusXNativeAds.setListener(new OnTaurusXNativeListener() {
            @Override
            public void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
                if (mCallback != null) {
                    // The SDK error's code and message go into PAGMErrorModel unchanged.
                    mCallback.onFailure(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
                }
            }

            @Override
            public void onAdLoaded(final TaurusXNativeAds taurusXNativeAds) {
                if (mCallback != null) {
                    // mappingAd runs before onSuccess, so title, description, action text and
                    // media view are set when onSuccess reads them.
                    mappingAd();
                    mCallback.onSuccess(TxNativeAd.this);
                }
            }

            @Override
            public void onClicked() {
                if (pagmNativeAdCallback != null) {
                    pagmNativeAdCallback.onAdClicked();
                }
            }

            @Override
            public void onImpression() {
                if (pagmNativeAdCallback != null) {
                    pagmNativeAdCallback.onAdShowed();
                }
            }

        });
        String bidResponse = mConfiguration.getBidResponse();
        // A non-empty bid response loads through loadNativeFromBid; a null or empty one loads by
        // slot id.
        if (!TextUtils.isEmpty(bidResponse)) {
            mTaurusXNativeAds.loadNativeFromBid(bidResponse);
        } else {
            mTaurusXNativeAds.loadNative();
        }
    }

    @Override
    public void registerViewForInteraction(@NonNull PAGMViewBinder viewBinder, @NonNull List<View> clickViews) {
        Log.d(TAG, "registerViewForInteraction");
        if (mTaurusXNativeAds != null) {
            // The binder's icon view must be an ImageView and getMediaView must return the
            // MediaView created in mappingAd, or these casts throw ClassCastException. Does
            // nothing before loadAd.
            mTaurusXNativeAds.registerViewForInteraction(
                    viewBinder.getContainerViewGroup(),
                    (ImageView) viewBinder.getIconImageView(),
                    (MediaView) getMediaView(),
                    clickViews
            );
        }
    }
}

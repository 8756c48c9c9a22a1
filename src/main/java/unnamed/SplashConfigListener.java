/*
 * Config listener for a cross-promotion splash ad. When the config loads, it registers the ad
 * source id with the data manager and starts an ad load for the campaign and ad source, passing a
 * SplashAdListener that wraps this object. When the config fails and an ad listener is attached,
 * it sends an open-API start event, builds a load-end event request carrying the campaign, ad
 * source, error code and message, and then reports the failure to the ad listener.
 */
package unnamed;

import com.tradplus.ads.base.common.TPDataManager;
import com.tradplus.ads.base.common.TPError;
import com.tradplus.ads.base.event.TPPushCenter;
import com.tradplus.ads.network.CPErrorUtil;
import com.tradplus.ads.pushcenter.event.EventSendMessageUtil;
import com.tradplus.ads.pushcenter.event.request.EventLoadEndRequest;
import com.tradplus.ads.pushcenter.event.utils.EventPushMessageUtils;
import com.tradplus.ads.pushcenter.utils.RequestUtils;
import com.tradplus.crosspro.manager.CPAdConfigController;
import com.tradplus.crosspro.manager.CPAdManager;
import com.tradplus.crosspro.network.splash.CPSplashAd;

public final class SplashConfigListener implements CPAdConfigController.OnConfigListener {
    public final CPSplashAd splashAd;

    public SplashConfigListener(CPSplashAd cPSplashAd) {
        this.splashAd = cPSplashAd;
    }

    @Override // com.tradplus.crosspro.manager.CPAdConfigController.OnConfigListener
    public final void onError(int i, String str) {
        CPSplashAd cPSplashAd = this.splashAd;
        // With no ad listener set, a config error is dropped without sending any event.
        if (cPSplashAd.cpSplashAdListener != null) {
            EventSendMessageUtil.getInstance().sendOpenAPIStart(cPSplashAd.getContext(), "", cPSplashAd.adSourceId, "");
            EventSendMessageUtil.getInstance();
            cPSplashAd.getContext();
            String campaignId = cPSplashAd.campaignId;
            String adSourceId = cPSplashAd.adSourceId;
            EventLoadEndRequest request = new EventLoadEndRequest(cPSplashAd.getContext(), EventPushMessageUtils.EventPushStats.EV_LOAD_AD_END.getValue());
            request.setCampaign_id(cPSplashAd.campaignId);
            request.setAsu_id(cPSplashAd.adSourceId);
            // The raw code is parsed through TPError for the request, while the listener receives
            // a code built by CPErrorUtil from both the code and the message.
            request.setError_code(TPError.parseErrorCode(i));
            request.setError_message(str);
            String runtime = "" + RequestUtils.getInstance().countRuntime(request.getCreateTime());
            TPPushCenter.getInstance();
            cPSplashAd.cpSplashAdListener.onInterstitialFailed(CPErrorUtil.getErrorCode(i, str));
        }
    }

    @Override // com.tradplus.crosspro.manager.CPAdConfigController.OnConfigListener
    public final void onSuccess(String str) {
        TPDataManager.getInstance().putIds(this.splashAd.adSourceId);
        EventSendMessageUtil.getInstance();
        this.splashAd.getContext();
        String campaignId = this.splashAd.campaignId;
        String adSourceId = this.splashAd.adSourceId;
        CPAdManager.getInstance(this.splashAd.getContext()).load(this.splashAd.campaignId, new SplashAdListener(this), this.splashAd.adSourceId);
    }
}

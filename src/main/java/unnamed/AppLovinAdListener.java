/*
 * Connects AppLovin MAX ad view callbacks to the AppLovinAd2 kept in holder.ad. A load moves the
 * ad to state 2, records network and revenue, hands the view to BaseAdLoader2 and stops its auto
 * refresh. A load failure moves it to state 3 and reports an error reason. Impressions, clicks and
 * hides go to the wrapper listener and to reporting.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards MAX ad view events for the AppLovinAd2 in holder.ad to its listener and AdReporter.
 * Display failure, expand and collapse only log an empty line.
 */
public final class AppLovinAdListener implements MaxAdViewAdListener {
	/**
	 * holder.ad must be an AppLovinAd2, since every callback casts it. onAdClicked also reads
	 * holder.impressionId.
	 */
	public final AdHolder holder;

	public AppLovinAdListener(AdHolder adHolder) {
		this.holder = adHolder;
	}

	@Override
	public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
		Logger2.log("simple", "");
	}

	@Override
	public final void onAdExpanded(MaxAd maxAd) {
		Logger2.log("simple", "");
	}

	@Override
	public final void onAdClicked(MaxAd maxAd) {
		Logger2.log("simple", "");
		AdHolder adHolder = this.holder;
		// The same creative id goes to both the listener and reportClick. The impression id the
		// revenue event began is passed as the last report argument.
		String creativeId = AppLovinAd2.networkName((AppLovinAd2) adHolder.ad, maxAd);
		AppLovinAd2 adWrapper = (AppLovinAd2)adHolder.ad;
		if (adWrapper.getWrapper() != null) {
			adWrapper.getWrapper().onClicked(creativeId);
		}
		AdReporter sdk = adWrapper.sdk;
		if (sdk != null) {
			Context context = adWrapper.context;
			String placeName = adWrapper.getName();
			adWrapper.getClass();
			sdk.reportClick(context, placeName, "applovin", adWrapper.getPlacementType(), adWrapper.getPlacementId(), creativeId, adHolder.impressionId);
		}
	}

	@Override
	public final void onAdLoaded(MaxAd maxAd) {
		AdHolder adHolder = this.holder;
		// If the ad is already in state 2, a repeated load callback returns here, so the load is
		// not recorded, handed over or reported again.
		if (((AppLovinAd2)adHolder.ad).state == 2) {
			return;
		}
		AppLovinAd2 adWrapper = (AppLovinAd2)adHolder.ad;
		String adName = adWrapper.getName();
		adWrapper.getClass();
		StringBuilder append = new StringBuilder().append("ad loaded name : ").append(adName).append(" , sdk : applovin , type : ").append(adWrapper.getPlacementType());
		String strAdDetail = AppLovinAd2.describe(adWrapper, maxAd);
		Logger2.log("simple", append.append(strAdDetail).toString());
		// The state is set before recordLoad and before the wrapper is notified, so listeners
		// already see state 2.
		adWrapper.setState(2, false);
		String adapterName = AppLovinAd2.networkName(adWrapper, maxAd);
		double adapterRevenue = AppLovinAd2.revenue(adWrapper, maxAd);
		adWrapper.recordLoad(adapterName, adapterRevenue);
		BaseAdLoader2.onAdReady(adWrapper.adView);
		// loadedView takes the current adView. Auto refresh is then stopped on it, so the view
		// keeps this creative instead of fetching new ones on its own.
		adWrapper.loadedView = adWrapper.adView;
		if (adWrapper.loadedView != null) {
			adWrapper.loadedView.stopAutoRefresh();
		}
		adWrapper.notifyLoaded();
		AdReporter sdk = adWrapper.sdk;
		if (sdk != null) {
			Context context = adWrapper.context;
			String placeName = adWrapper.getName();
			adWrapper.getClass();
			sdk.reportLoaded(context, placeName, "applovin", adWrapper.getPlacementType());
		}
	}

	@Override
	public final void onAdDisplayed(MaxAd maxAd) {
		AdHolder adHolder = this.holder;
		String adName = ((AppLovinAd2)adHolder.ad).getName();
		AppLovinAd2 appLovinAd2 = (AppLovinAd2) adHolder.ad;
		appLovinAd2.getClass();
		StringBuilder append = new StringBuilder().append("ad imp name : ").append(adName).append(" , sdk : applovin , type : ").append(appLovinAd2.getPlacementType());
		String strAdDetail = AppLovinAd2.describe(appLovinAd2, maxAd);
		Logger2.log("simple", append.append(strAdDetail).toString());
		// The network name is passed as the first reportImpression argument, and the MAX revenue
		// value as the second.
		String creativeId = AppLovinAd2.networkName(appLovinAd2, maxAd);
		double dRevenue = AppLovinAd2.revenue(appLovinAd2, maxAd);
		HashMap extra = null;
		// maxAd may be null. An empty or null placement falls back to defaultPlacement(null), and
		// extra stays null.
		String placement = maxAd != null ? maxAd.getPlacement() : null;
		String strResolveSceneId = TextUtils.isEmpty(placement) ? appLovinAd2.defaultPlacement(null) : placement;
		if (appLovinAd2.getWrapper() != null) {
			appLovinAd2.getWrapper().onShown();
		}
		if (maxAd != null) {
			extra = new HashMap<>();
			// extra is created only when maxAd exists. It carries the network placement under
			// "network_id".
			extra.put("network_id", maxAd.getNetworkPlacement());
		}
		((AppLovinAd2)adHolder.ad).reportImpression(creativeId, dRevenue, extra, strResolveSceneId, null);
	}

	@Override
	public final void onAdHidden(MaxAd maxAd) {
		Logger2.log("simple", "");
		AdHolder adHolder = this.holder;
		// The wrapper is fetched once for the null check and fetched again for the onClosed call.
		AdLoadListener2 adWrapper = ((AppLovinAd2)adHolder.ad).getWrapper();
		AppLovinAd2 adWrapper2 = (AppLovinAd2)adHolder.ad;
		if (adWrapper != null) {
			adWrapper2.getWrapper().onClosed();
		}
		if (adWrapper2.sdk != null) {
			Context context = adWrapper2.context;
			String placeName = adWrapper2.getName();
			adWrapper2.getClass();
			// dispatchAdDismiss is static and is given the context and placement values, yet it is
			// still only called when sdk is non-null.
			AdReporter.dispatchAdDismiss(context, placeName, "applovin", adWrapper2.getPlacementType(), adWrapper2.getPlacementId());
		}
		adWrapper2.getClass();
	}

	@Override
	public final void onAdCollapsed(MaxAd maxAd) {
		Logger2.log("simple", "");
	}

	@Override
	public final void onAdLoadFailed(String str, MaxError maxError) {
		AdHolder adHolder = this.holder;
		AppLovinAd2 object = (AppLovinAd2)adHolder.ad;
		AtomicBoolean atomicBoolean = AppLovinAd2.flag;
		object.getClass();
		// The reason is computed here for the log and computed again from the same MaxError for
		// reportError.
		String unSkippedReason = AppLovinAd2.errorReason(maxError);
		AppLovinAd2 adWrapper = (AppLovinAd2)adHolder.ad;
		String adName = adWrapper.getName();
		adWrapper.getClass();
		StringBuilder append = new StringBuilder().append("reason : ").append(unSkippedReason).append(" , placename : ").append(adName).append(" , sdk : applovin , type : ").append(adWrapper.getPlacementType());
		Logger2.log("simple", append.append(" , pid : ").append(adWrapper.getPlacementId()).toString());
		// A failure moves the ad to state 3, before the wrapper and the reporter are told.
		adWrapper.setState(3, false);
		if (adWrapper.getWrapper() != null) {
			// The wrapper always gets code 4, whatever the MaxError holds. The MAX reason itself
			// goes only to the log and the reporter.
			adWrapper.getWrapper().onLoadFailed(4);
		}
		if (adWrapper.sdk != null) {
			AdReporter sdk = adWrapper.sdk;
			Context context = adWrapper.context;
			String placeName = adWrapper.getName();
			adWrapper.getClass();
			String placementType = adWrapper.getPlacementType();
			adWrapper.getClass();
			sdk.reportError(context, placeName, "applovin", placementType, AppLovinAd2.errorReason(maxError));
		}
	}
}

/*
 * Handles Google Mobile Ads preload callbacks for the AdMobProvider kept in holder.secondary.
 * Failures and exhaustion are only logged. A successful preload logs how many ads the preloader
 * for the placement type has ready, sets the provider's state to 2 and records the loaded adapter
 * name. It then notifies the provider's wrapper listener and its AdReporter, in that order.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAdPreloader;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.rewarded.RewardedAdPreloader;

public final class AdPreloadCallback extends PreloadCallbackV2 {
	/**
	 * secondary must hold an AdMobProvider, because onAdPreloaded casts it without a check.
	 */
	public final PolymorphicHolder holder;

	public AdPreloadCallback(PolymorphicHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onAdFailedToPreload(String adUnitId, AdError adError) {
		// The superclass handler runs before the error is logged.
		super.onAdFailedToPreload(adUnitId, adError);
		Logger2.log("simple", new StringBuilder("Preload ad ").append(adUnitId).append(" had an error : ").append(adError.getMessage()).append(".").toString());
	}

	@Override
	public final void onAdPreloaded(String adUnitId, ResponseInfo responseInfo) {
		PolymorphicHolder holder = this.holder;
		// The placement type picks the preloader whose count is logged: "interstitial" uses
		// InterstitialAdPreloader, "splash" uses AppOpenAdPreloader and "reward" uses
		// RewardedAdPreloader. Any other type logs nothing here but still goes through every step
		// below.
		String adType = ((AdMobProvider) holder.secondary).getPlacementType();
		boolean equals = TextUtils.equals(adType, "interstitial");
		AdMobProvider adMobProvider = (AdMobProvider) holder.secondary;
		if (equals) {
			String qualifiedName = adMobProvider.getName();
			adMobProvider.getClass();
			Logger2.log("simple", "ad preloaded name : " + qualifiedName + " , sdk : admob , type : " + adMobProvider.getPlacementType() + " , available count : " + InterstitialAdPreloader.getNumAdsAvailable(adUnitId));
		} else if (TextUtils.equals(adType, "splash")) {
			String qualifiedName = adMobProvider.getName();
			adMobProvider.getClass();
			Logger2.log("simple", "ad preloaded name : " + qualifiedName + " , sdk : admob , type : " + adMobProvider.getPlacementType() + " , available count : " + AppOpenAdPreloader.getNumAdsAvailable(adUnitId));
		} else if (TextUtils.equals(adType, "reward")) {
			String qualifiedName = adMobProvider.getName();
			adMobProvider.getClass();
			Logger2.log("simple", "ad preloaded name : " + qualifiedName + " , sdk : admob , type : " + adMobProvider.getPlacementType() + " , available count : " + RewardedAdPreloader.getNumAdsAvailable(adUnitId));
		}
		// Runs for every placement type, before the adapter lookup, so the state changes even when
		// the adapter name cannot be read.
		adMobProvider.setState(2, false);
		adMobProvider.getClass();
		String str = null;
		// Throws if the response has no loaded adapter info. str then stays null; revenue is reset
		// to 0.0 and the adapter name logged.
		try {
			str = AdMobProvider.parseAdapterName(responseInfo.getLoadedAdapterResponseInfo().getAdapterClassName());
		} catch (Exception ignored) {
		}
		adMobProvider.revenue = 0.0d;
		Logger2.logInfo("simple", adMobProvider.buildLogTag("adapter : " + str));
		// The wrapper hears about the load before the reporter does. Either one is skipped when it
		// is null.
		if (adMobProvider.getWrapper() != null) {
			adMobProvider.getWrapper().onLoaded();
		}
		AdReporter adReporter = adMobProvider.sdk;
		if (adReporter != null) {
			adReporter.reportLoaded(adMobProvider.context, adMobProvider.getName(), "admob", adMobProvider.getPlacementType());
		}
	}

	@Override
	public final void onAdsExhausted(String adUnitId) {
		// Only logs; the provider's state is left as it is.
		Logger2.log("simple", "Preload ad  " + adUnitId + " is exhausted.");
	}
}

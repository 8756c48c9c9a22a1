/*
 * Loads, tracks and shows AdMob banner, native, interstitial, rewarded and app-open ads for one
 * configured placement, and reports requests, shows, failures and paid revenue. Each load method
 * runs the same gate in order: disabled on VPN gives code 17, an invalid placement gives 1, an ad
 * already on hand reports success at once, a load under way gives 3, and only then does it set
 * state 1 and send a request. Full-screen formats either keep one ad in a field or, when a buffer
 * size above zero is given, use the SDK preloader keyed by placement id, so the loaded checks and
 * show methods look at both. Showing posts a task carrying the ad to the handler, and the static
 * size map and init flag are shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPreloader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdPreloader;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdMobProvider extends BaseAdLoader2 {

	/**
	 * Maps size-type keys 1000 to 1007 to AdSize values; initialize fills it and loadBanner reads
	 * it, and because it is static every instance sees the entries of the latest initialize,
	 * including its adaptive size at 1007.
	 */
	public static final HashMap adSizes = new HashMap<>();
	/**
	 * Flipped by the first initialize of any instance, so the AdInitTask thread is started at most
	 * once.
	 */
	public static final AtomicBoolean initialized = new AtomicBoolean(false);
	public static final String TOP_POSITION = "top";
	public static final String BOTTOM_POSITION = "bottom";

	/**
	 * The banner that isBannerLoaded checks; loadBanner never writes it and only fills
	 * loadingBannerView.
	 */
	public AdView bannerView;
	public AdView loadingBannerView;
	public InterstitialAd interstitialAd;
	public AppOpenAd appOpenAd;
	public RewardedAd rewardedAd;
	public AdLoader.Builder adLoaderBuilder;
	public NativeAd nativeAd;
	public NativeAdContainer nativeContainer;
	/**
	 * Last paid value in currency units, set by reportPaidEvent from micros; left as it was when
	 * an event has no value.
	 */
	public double revenue;
	/**
	 * Placement string from the most recent interstitial or rewarded show call.
	 */
	public String placement2;
	public NativeAdListenerHolder nativeCallback;
	public AppOpenCallback appOpenCallback;

	/**
	 * Builds a RevenueEvent from a paid value and the serving adapter's details and hands it to
	 * reportRevenueEvent. A null value gives 0 micros, precision 0 and no currency; a null info
	 * leaves every source field null, so parseAdapterName gives null. Micros become units here,
	 * e.g. 2500 micros sets revenue to 0.0025. Any exception is logged and dropped, so the caller
	 * never sees it.
	 */
	public static void reportPaidEvent(AdMobProvider provider, AdValue value, AdapterResponseInfo info, String adType,
			String format) {
		String sourceInstanceId = null;
		try {
			String currencyCode;
			long valueMicros;
			int precisionType;
			if (value != null) {
				valueMicros = value.getValueMicros();
				currencyCode = value.getCurrencyCode();
				precisionType = value.getPrecisionType();
				provider.revenue = valueMicros / 1E06;
			} else {
				valueMicros = 0L;
				precisionType = 0;
				currencyCode = null;
			}

			String adSourceInstanceName;
			String adSourceId;
			String adSourceName;
			String adapterClassName;
			if (info != null) {
				sourceInstanceId = info.getAdSourceInstanceId();
				adSourceInstanceName = info.getAdSourceInstanceName();
				adSourceId = info.getAdSourceId();
				adSourceName = info.getAdSourceName();
				adapterClassName = info.getAdapterClassName();
			} else {
				adSourceInstanceName = null;
				adSourceId = null;
				adSourceName = null;
				adapterClassName = null;
			}

			Logger2.logInfo("simple", "sourceInstanceId : " + sourceInstanceId);
			Logger2.logInfo("simple", "sourceInstanceName : " + adSourceInstanceName);
			Logger2.logInfo("simple", "sourceId : " + adSourceId);
			Logger2.logInfo("simple", "sourceName : " + adSourceName);
			Logger2.logInfo("simple", "adapterClass : " + adapterClassName);
			String adapterName = parseAdapterName(adapterClassName);
			String formatName = provider.resolveFormat(format);
			RevenueEvent event = new RevenueEvent(provider.getPlacementType(), valueMicros, currencyCode, precisionType,
					provider.getPlacementId(), provider.getPlacementType(), provider.getName(),
					AppInfo.getVersion(provider.context), adapterName, formatName, adSourceInstanceName);
			provider.reportRevenueEvent(provider.getPlacementId(), adType, event);
		} catch (Exception e) {
			Logger2.error("report admob error : " + e);
		}
	}

	/**
	 * Reads the loaded adapter class of the held app-open ad; a null anywhere in the call chain
	 * ends in a caught exception and null. The banner, native and rewarded getters below work the
	 * same way on their own fields.
	 */
	public static String getAppOpenAdapterName(AdMobProvider provider) {
		try {
			return parseAdapterName(
					provider.appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdapterClassName());
		} catch (Exception e) {
			return null;
		}
	}

	public static String getBannerAdapterName(AdMobProvider provider) {
		try {
			return parseAdapterName(
					provider.bannerView.getResponseInfo().getLoadedAdapterResponseInfo().getAdapterClassName());
		} catch (Exception e) {
			return null;
		}
	}

	public static String getNativeAdapterName(AdMobProvider provider) {
		try {
			return parseAdapterName(
					provider.nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdapterClassName());
		} catch (Exception e) {
			return null;
		}
	}

	public static String getRewardedAdapterName(AdMobProvider provider) {
		try {
			return parseAdapterName(
					provider.rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdapterClassName());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Takes the ad as an argument rather than a field, so it can read an ad taken from the
	 * preloader as well as the held one.
	 */
	public static String getInterstitialAdapterName(AdMobProvider provider, InterstitialAd ad) {
		try {
			return parseAdapterName(ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdapterClassName());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Names codes 0 to 3 and labels any other code UNKNOWN, passing the code and the bracket text
	 * to StringUtil.concat. A null error counts as code 3, so it is described as no fill.
	 */
	public static String describeError(AdMobProvider provider, AdError error) {
		int code;
		if (error != null) {
			code = error.getCode();
		} else {
			code = 3;
		}
		if (code == 0) {
			return StringUtil.concat(code, "ERROR_CODE_INTERNAL_ERROR[", "]");
		}
		if (code == 1) {
			return StringUtil.concat(code, "ERROR_CODE_INVALID_REQUEST[", "]");
		}
		if (code == 2) {
			return StringUtil.concat(code, "ERROR_CODE_NETWORK_ERROR[", "]");
		}
		if (code == 3) {
			return StringUtil.concat(code, "ERROR_CODE_NO_FILL[", "]");
		}
		return StringUtil.concat(code, "UNKNOWN[", "]");
	}

	/**
	 * Posts a DelayedAdTask 1500 ms later on the provider's handler; without a handler nothing is
	 * scheduled and no error is raised.
	 */
	public static void scheduleDelayed(AdMobProvider provider, String adType, String format) {
		Handler handler = provider.handler;
		if (handler != null) {
			handler.postDelayed(new DelayedAdTask(provider, adType, format), 1500L);
		}
	}

	// Turns an adapter class name into a short lower-case network name.
	public static String parseAdapterName(String className) {
		try {
			if (!TextUtils.isEmpty(className)) {
				// Keeps only the text after the last dot, lower-cases it, strips mediationadapter
				// and then adapter: a.b.XyzMediationAdapter gives xyzmediationadapter, then xyz.
				// An empty or null name, or one with no dot, gives null.
				int lastIndexOf = className.lastIndexOf(".");
				if (lastIndexOf >= 0) {
					lastIndexOf++;
					String simpleName = className.substring(lastIndexOf);
					Locale locale = Locale.ENGLISH;
					return simpleName.toLowerCase(locale).replace("mediationadapter", "").toLowerCase(locale)
							.replace("adapter", "");
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Turns the SDK load error code into the code passed to onLoadFailed: 0 to 11, 1 to 10, 2 to
	 * 9, 3 to 12, anything else to 0. A null error is treated as 3 and gives 12.
	 */
	public static int mapLoadErrorCode(LoadAdError error) {
		int code;
		if (error != null) {
			code = error.getCode();
		} else {
			code = 3;
		}
		if (code == 0) {
			return 11;
		}
		if (code == 1) {
			return 10;
		}
		if (code == 2) {
			return 9;
		}
		if (code == 3) {
			return 12;
		}
		return 0;
	}

	/** A failed load: the provider is idle again and its listener hears the mapped code. */
	static void loadFailed(AdMobProvider provider, LoadAdError error) {
		provider.setState(3, false);
		Logger2.logInfo("simple", provider.buildLogTag("load failed : " + describeError(provider, error)));
		// Without a wrapper the failure is only logged.
		if (provider.getWrapper() != null) {
			provider.getWrapper().onLoadFailed(mapLoadErrorCode(error));
		}
	}

	/**
	 * Converts the screen width from pixels to dp and asks for an anchored adaptive size for the
	 * current orientation, e.g. 1080 px at density 2.75 gives 392 dp after truncation. Any
	 * Exception or Error gives null, which loadBanner replaces with AdSize.BANNER.
	 */
	public final AdSize createAdaptiveBannerSize() {
		try {
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
			return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
		} catch (Exception | Error e) {
			return null;
		}
	}

	@Override
	public final boolean isRewardedLoaded() {
		RewardedAd rewardedAd = this.rewardedAd;
		boolean loaded;

		// Counts as loaded when the held ad has not expired or the preloader has one for this
		// placement id, so ads from either load path are seen; only a true result is logged.
		if ((rewardedAd != null && !isExpired(rewardedAd)) || RewardedAdPreloader.isAdAvailable(getPlacementId())) {
			loaded = true;
		} else {
			loaded = false;
		}

		if (loaded) {
			Logger2.logInfo("simple", buildLogTag("ad loaded : " + loaded));
		}

		return loaded;
	}

	@Override
	public final void loadNative(AdLoadListener2 callback) {
		if (isDisabledOnVpn()) {
			int msg = 17;
			Logger2.error("user action : " + getName() + " - admob - " + getPlacementType() + " , ads is disable loading");
			if (getWrapper() != null) {
				getWrapper().onLoadFailed(msg);
			}
		} else if (!hasValidPlacement()) {
			int msg = 1;
			Logger2.logInfo("simple", "incorrect config : " + getName() + " - admob - " + getPlacementType());
			if (getWrapper() != null) {
				getWrapper().onLoadFailed(msg);
			}
		} else {
			if (isNativeLoaded()) {
				Logger2.logInfo("simple", "admob has loaded : " + getName() + " - admob - " + getPlacementType());
				notifyLoaded();
			} else {
				// A load already under way is answered with code 3 instead of a second request.
				if (isTimeoutSet()) {
					int msg = 3;
					Logger2.logInfo("simple", "admob is loading : " + getName() + " - admob - " + getPlacementType());
					if (getWrapper() != null) {
						getWrapper().onLoadFailed(msg);
					}
				} else {
					setState(1, true);
					this.adLoaderBuilder = new AdLoader.Builder(getContext(), getPlacementId());
					// The holder is kept in a field; its callback receives the native ad and its
					// listener receives the load events of the same request.
					this.nativeCallback = new NativeAdListenerHolder(this);
					this.adLoaderBuilder.forNativeAd(this.nativeCallback.callback).withAdListener(this.nativeCallback.listener);
					VideoOptions videoOptions = new VideoOptions.Builder().build();
					NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
					AdLoader adLoader = this.adLoaderBuilder.withNativeAdOptions(nativeAdOptions).build();
					// The request is reported to sdk before loadAd, so it is counted even when the
					// load later fails.
					if (this.sdk != null) {
						Context context = this.context;
						String name = getName();
						String placementType = getPlacementType();
						this.sdk.reportRequest(context, name, "admob", placementType);
					}

					Logger2.logInfo("simple", "");
					if (adLoader != null) {
						adLoader.loadAd(new AdRequest.Builder().build());
					}
				}
			}

		}
	}

	@Override
	public final void preloadInterstitial(int asyncCount) {
		if (isDisabledOnVpn()) {
			String msg = "user action : " + getName() + " - admob - " + getPlacementType() + " , ads is disable loading";
			Logger2.error(msg);
			if (getWrapper() != null) {
				getWrapper().onLoadFailed(17);
			}
		} else if (!hasValidPlacement()) {
			Logger2.logInfo("simple", "admob incorrect config : " + getName() + " - admob - " + getPlacementType());
			if (getWrapper() != null) {
				getWrapper().onLoadFailed(1);
			}
		} else if (isInterstitialLoaded()) {
			Logger2.logInfo("simple", "admob has loaded : " + getName() + " - admob - " + getPlacementType());
			if (getWrapper() != null) {
				getWrapper().onLoaded();
			}
		} else {
			if (!isTimeoutSet()) {
				setState(1, true);
				if (this.sdk != null) {
					this.sdk.reportRequest(this.context, getName(), "admob", getPlacementType());
				}

				// A buffer size above zero starts the SDK preloader for this placement id with
				// that many ads; zero or less loads one ad into an ImpressionTracker of kind 1,
				// the kind used for interstitials here.
				if (asyncCount > 0) {
					AdLoadCallbackHolder holder = new AdLoadCallbackHolder(this);
					PreloadConfiguration conf = (new PreloadConfiguration.Builder(getPlacementId())).setBufferSize(asyncCount).build();
					InterstitialAdPreloader.start(getPlacementId(), conf, (AdPreloadCallback) holder.callback);
				} else {
					ImpressionTracker impressionTracker = new ImpressionTracker(this, 1);
					InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) impressionTracker.loadCallback;
					InterstitialAd.load(getContext(), getPlacementId(), new AdRequest.Builder().build(), loadCallback);
					return;
				}
			} else {
				Logger2.logInfo("simple", "admob is loading : " + getName() + " - admob - " + getPlacementType());
				if (getWrapper() != null) {
					getWrapper().onLoadFailed(3);
				}
			}
		}
	}

	@Override
	public final void initialize(Context context, AdPlacement config) {
		super.initialize(context, config);
		// The map is refilled on every initialize; key 1007 gets this instance's adaptive size,
		// which may be null.
		adSizes.put(1000, AdSize.BANNER);
		adSizes.put(1001, AdSize.FULL_BANNER);
		adSizes.put(1002, AdSize.LARGE_BANNER);
		adSizes.put(1003, AdSize.LEADERBOARD);
		adSizes.put(1004, AdSize.MEDIUM_RECTANGLE);
		adSizes.put(1005, AdSize.WIDE_SKYSCRAPER);
		adSizes.put(1006, AdSize.SMART_BANNER);
		adSizes.put(1007, this.createAdaptiveBannerSize());
		// getAndSet lets only the first initialize start the init thread; if starting it throws,
		// the error is swallowed and the flag stays set.
		if (!initialized.getAndSet(true)) {
			try {
				new Thread(new AdInitTask(this, 3)).start();
			} catch (Exception e) {
			}
		}

	}

	@Override
	public final void preloadInterstitialDefault() {
		this.preloadInterstitial(0);
	}

	@Override
	public final boolean isNativeLoaded() {
		NativeAd loadedNativeAd = this.nativeAd;
		boolean loaded;
		// Only the held native ad counts; native has no preloader path.
		if (loadedNativeAd != null && !isExpired(loadedNativeAd)) {
			loaded = true;
		} else {
			loaded = false;
		}

		if (loaded) {
			Logger2.logInfo("simple", "admob - " + getPlacementType() + " - " + getName() + " - loaded : " + loaded);
		}

		return loaded;
	}

	@Override
	public final void loadBanner(int sizeType) {
		if (isDisabledOnVpn()) {
			String msg = "user action : " + getName() + " - admob - " + getPlacementType() + " , ads is disable loading";
			Logger2.error(msg);
			if (getWrapper() != null) {
				getWrapper().onLoadFailed(17);
			}
		} else if (!hasValidPlacement()) {
			Logger2.logInfo("simple", "incorrect config : " + getName() + " - admob - " + getPlacementType());
			if (getWrapper() != null) {
				getWrapper().onLoadFailed(1);
			}
		} else {
			if (isBannerLoaded()) {
				Logger2.logInfo("simple", "admob has loaded : " + getName() + " - admob - " + getPlacementType());
				notifyLoaded();
			} else {
				if (isTimeoutSet()) {
					Logger2.logInfo("simple", "admob is loading : " + getName() + " - admob - " + getPlacementType());
					if (getWrapper() != null) {
						getWrapper().onLoadFailed(3);
					}
				} else {
					setState(1, true);
					// A size type missing from the map gives null here, which becomes
					// AdSize.BANNER below.
					AdSize adSize = (AdSize) adSizes.get(sizeType);
					Bundle adapterExtras = null;
					if (this.placement != null) {
						// A collapsiblePosition of top or bottom adds a collapsible extras bundle,
						// plus a random request id when uniqueRequestId is set, and replaces the
						// requested size with the adaptive one; any other value leaves the request
						// plain.
						String pos = this.placement.collapsiblePosition;
						String targetPos = TOP_POSITION;
						if (TextUtils.equals(pos, targetPos)) {
							adapterExtras = BundleUtil2.createBundle("collapsible", targetPos);
							if (this.placement.uniqueRequestId) {
								adapterExtras.putString("collapsible_request_id", UUID.randomUUID().toString());
							}

							adSize = createAdaptiveBannerSize();
						} else {
							targetPos = BOTTOM_POSITION;
							if (TextUtils.equals(pos, targetPos)) {
								adapterExtras = BundleUtil2.createBundle("collapsible", targetPos);
								if (this.placement.uniqueRequestId) {
									adapterExtras.putString("collapsible_request_id", UUID.randomUUID().toString());
								}

								adSize = createAdaptiveBannerSize();
							}
						}
					}

					if (adSize == null) {
						adSize = AdSize.BANNER;
					}

					Logger2.logInfo("simple", buildLogTag("banner size : " + adSize));
					// The new view goes into loadingBannerView, not bannerView, so isBannerLoaded
					// does not see it through this method.
					this.loadingBannerView = new AdView(getContext());
					this.loadingBannerView.setAdUnitId(getPlacementId());
					this.loadingBannerView.setAdSize(adSize);
					AdViewHolder holder = new AdViewHolder();
					holder.provider = this;
					holder.result = null;
					holder.listener = new AdViewListener(holder, 0);
					holder.loadListener = new AdLoadListenerWrapper(holder, 4);
					this.loadingBannerView.setAdListener((AdViewListener) holder.listener);
					AdView adView = this.loadingBannerView;
					AdLoadListenerWrapper cb = (AdLoadListenerWrapper) holder.loadListener;
					if (this.sdk != null) {
						this.sdk.reportRequest(this.context, getName(), "admob", getPlacementType());
					}

					Logger2.logInfo("simple", "");
					AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
					if (adapterExtras != null) {
						// The collapsible extras are attached for the AdMob adapter class only.
						adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, adapterExtras);
					}

					AdView requestView = this.loadingBannerView;
					requestView.loadAd(adRequestBuilder.build());
				}
			}
		}
	}

	@Override
	public final String getName() {
		return this.placement != null ? this.placement.name : null;
	}

	@Override
	public final boolean isAppOpenLoaded() {
		AppOpenAd appOpenAd = this.appOpenAd;
		boolean loaded;

		// Same rule as isRewardedLoaded, using the app-open field and preloader.
		if ((appOpenAd != null && !isExpired(appOpenAd)) || AppOpenAdPreloader.isAdAvailable(getPlacementId())) {
			loaded = true;
		} else {
			loaded = false;
		}

		if (loaded) {
			Logger2.logInfo("simple", buildLogTag("ad loaded : " + loaded));
		}

		return loaded;
	}

	@Override
	public final boolean isBannerLoaded() {
		AdView loadedBannerView = this.bannerView;
		boolean loaded;
		if (loadedBannerView != null && !isExpired(loadedBannerView)) {
			loaded = true;
		} else {
			loaded = false;
		}

		if (loaded) {
			Logger2.logInfo("simple", "admob - " + getPlacementType() + " - " + getName() + " - loaded : " + loaded);
		}

		return loaded;
	}

	@Override
	public final void preloadRewarded(int asyncCount) {
		if (isDisabledOnVpn()) {
			String msg = "user action : " + getName() + " - admob - " + getPlacementType() + " , ads is disable loading";
			Logger2.error(msg);
			if (getWrapper() != null) {
				getWrapper().onLoadFailed(17);
			}
		} else if (!hasValidPlacement()) {
			Logger2.logInfo("simple", "config error : " + getName() + " - admob - " + getPlacementType());
			if (getWrapper() != null) {
				getWrapper().onLoadFailed(1);
			}
		} else if (isRewardedLoaded()) {
			Logger2.logInfo("simple", "already loaded : " + getName() + " - admob - " + getPlacementType());
			if (getWrapper() != null) {
				getWrapper().onLoaded();
			}
		} else {
			if (!isTimeoutSet()) {
				setState(1, true);
				if (this.sdk != null) {
					this.sdk.reportRequest(this.context, getName(), "admob", getPlacementType());
				}

				// Same split as preloadInterstitial, with the rewarded preloader and an
				// ImpressionTracker of kind 2.
				if (asyncCount > 0) {
					AdLoadCallbackHolder holder = new AdLoadCallbackHolder(this);
					PreloadConfiguration conf = (new PreloadConfiguration.Builder(getPlacementId())).setBufferSize(asyncCount).build();
					RewardedAdPreloader.start(getPlacementId(), conf, (AdPreloadCallback) holder.callback);
				} else {
					ImpressionTracker impressionTracker = new ImpressionTracker(this, 2);
					RewardedLoadCallback loadCallback = (RewardedLoadCallback) impressionTracker.loadCallback;
					RewardedAd.load(getContext(), getPlacementId(), new AdRequest.Builder().build(), loadCallback);
					return;
				}
			} else {
				Logger2.logInfo("simple", "already loading : " + getName() + " - admob - " + getPlacementType());
				if (getWrapper() != null) {
					getWrapper().onLoadFailed(3);
				}
			}
		}
	}

	@Override
	public final boolean showInterstitial(String placement) {
		// When ads are disabled the result is false whether or not a wrapper exists.
		if (isDisabledOnVpn()) {
			String msg = "user action : " + getName() + " - admob - " + getPlacementType() + " , ads is disable to show";
			Logger2.error(msg);
			if (getWrapper() != null) {
				getWrapper().onShowFailed();
				return false;
			}
		} else {
			Logger2.logInfo("simple", "admob show interstitial");
			// Past that check the result is true unless neither a held ad nor a preloaded one is
			// available.
			this.placement2 = placement;
			if (interstitialAd != null) {
				onShowStart();
				BaseAdLoader2.logAd(interstitialAd);
				// The task carrying the ad is posted to the handler, so it runs later on the
				// handler's thread and not inside this call.
				handler.post(new AdLoadCallbackHolder(2, this, interstitialAd));
				if (getWrapper() != null) {
					getWrapper().onShown();
				}

				if (this.sdk != null) {
					this.sdk.reportShow(this.context, getName(), "admob", getPlacementType());
					return true;
				}
			} else {
				if (!InterstitialAdPreloader.isAdAvailable(getPlacementId())) {
					return false;
				}

				// pollAd takes the ad out of the preloader buffer; a null result still reports
				// onShown and a show to sdk, but gets no content callback and no onShowStart.
				InterstitialAd ad = InterstitialAdPreloader.pollAd(getPlacementId());
				ImpressionTracker impressionTracker = new ImpressionTracker(this, 1);
				InterstitialCallback cb = new InterstitialCallback(impressionTracker, ad);
				if (ad != null) {
					ad.setFullScreenContentCallback(cb);
					handler.post(new AdLoadCallbackHolder(2, impressionTracker, ad));
				}

				if (ad != null) {
					onShowStart();
				}

				if (getWrapper() != null) {
					getWrapper().onShown();
				}

				if (this.sdk != null) {
					this.sdk.reportShow(this.context, getName(), "admob", getPlacementType());
				}
			}

			return true;
		}
		return false;
	}

	@Override
	public final void preloadAppOpenDefault() {
		this.preloadAppOpen(0);
	}

	@Override
	public final String getProviderName() {
		return "admob";
	}

	@Override
	public final void preloadRewardedDefault() {
		this.preloadRewarded(0);
	}

	@Override
	public final boolean isInterstitialLoaded() {
		InterstitialAd interstitialAd = this.interstitialAd;
		boolean loaded;

		if ((interstitialAd != null && !isExpired(interstitialAd)) || InterstitialAdPreloader.isAdAvailable(getPlacementId())) {
			loaded = true;
		} else {
			loaded = false;
		}

		if (loaded) {
			Logger2.logInfo("simple", buildLogTag("ad loaded : " + loaded));
		}

		return loaded;
	}

	@Override
	public final boolean showRewarded(String placement) {
		if (isDisabledOnVpn()) {
			String msg = "user action : " + getName() + " - admob - " + getPlacementType() + " , ads is disable to show";
			Logger2.error(msg);
			if (getWrapper() != null) {
				getWrapper().onShowFailed();
				return false;
			}
		} else {
			Logger2.logInfo("simple", "admob show reward");
			this.placement2 = placement;
			// Follows showInterstitial with the rewarded ad, task kind 3 and ImpressionTracker
			// kind 2; on this path reportShow comes before onShown.
			if (rewardedAd != null) {
				onShowStart();
				new AdLoadListenerWrapper(this, 3);
				BaseAdLoader2.logAd(rewardedAd);
				handler.post(new AdLoadCallbackHolder(3, this, rewardedAd));
				if (this.sdk != null) {
					this.sdk.reportShow(this.context, getName(), "admob", getPlacementType());
				}

				if (getWrapper() != null) {
					getWrapper().onShown();
					return true;
				}
			} else {
				if (!RewardedAdPreloader.isAdAvailable(getPlacementId())) {
					return false;
				}

				RewardedAd ad = RewardedAdPreloader.pollAd(getPlacementId());
				ImpressionTracker impressionTracker = new ImpressionTracker(this, 2);
				FullScreenCallback cb = new FullScreenCallback(impressionTracker, 0);
				if (ad != null) {
					ad.setFullScreenContentCallback(cb);
					handler.post(new AdLoadCallbackHolder(3, impressionTracker, ad));
				}

				if (ad != null) {
					onShowStart();
					new RewardCallback(this, 3);
				}

				if (getWrapper() != null) {
					getWrapper().onShown();
				}

				if (this.sdk != null) {
					this.sdk.reportShow(this.context, getName(), "admob", getPlacementType());
				}
			}

			return true;
		}
		return false;
	}

	@Override
	public final void preloadAppOpen(int asyncCount) {
		if (isDisabledOnVpn()) {
			String msg = "user action : " + getName() + " - admob - " + getPlacementType() + " , ads is disable loading";
			Logger2.error(msg);
			if (getWrapper() != null) {
				getWrapper().onLoadFailed(17);
			}
		} else if (!hasValidPlacement()) {
			Logger2.logInfo("simple", "admob incorrect config : " + getName() + " - admob - " + getPlacementType());
			if (getWrapper() != null) {
				getWrapper().onLoadFailed(1);
			}
		} else if (isAppOpenLoaded()) {
			Logger2.logInfo("simple", "admob has loaded : " + getName() + " - admob - " + getPlacementType());
			if (getWrapper() != null) {
				getWrapper().onLoaded();
			}
		} else {
			if (!isTimeoutSet()) {
				setState(1, true);
				// Created before either load path, so showAppOpen finds a callback to hold its
				// placement.
				this.appOpenCallback = new AppOpenCallback(this);
				if (this.sdk != null) {
					this.sdk.reportRequest(this.context, getName(), "admob", getPlacementType());
				}

				if (asyncCount > 0) {
					AdLoadCallbackHolder holder = new AdLoadCallbackHolder(this);
					PreloadConfiguration conf = (new PreloadConfiguration.Builder(getPlacementId())).setBufferSize(asyncCount).build();
					AppOpenAdPreloader.start(getPlacementId(), conf, (AdPreloadCallback) holder.callback);
				} else {
					// The single-ad load reports into this callback's loadCallback.
					AppOpenLoadCallback loadCallback = this.appOpenCallback.loadCallback;
					AppOpenAd.load(getContext(), getPlacementId(), new AdRequest.Builder().build(), loadCallback);
					return;
				}
			} else {
				Logger2.logInfo("simple", "admob is loading : " + getName() + " - admob - " + getPlacementType());
				if (getWrapper() != null) {
					getWrapper().onLoadFailed(3);
				}
			}
		}
	}

	@Override
	public final boolean showAppOpen(ViewGroup parent, String placement) {
		if (isDisabledOnVpn()) {
			String msg = "user action : " + getName() + " - admob - " + getPlacementType() + " , ads is disable to show";
			Logger2.error(msg);
			if (getWrapper() != null) {
				getWrapper().onShowFailed();
				return false;
			}
		} else {
			Logger2.logInfo("simple", "admob show splash");
			// The placement is stored on appOpenCallback, not in placement2, and only when a
			// callback already exists.
			if (this.appOpenCallback != null) {
				this.appOpenCallback.placement = placement;
			}

			if (appOpenAd != null) {
				onShowStart();
				BaseAdLoader2.logAd(appOpenAd);
				// Task kind 4 carries the app-open ad to the handler.
				handler.post(new AdLoadCallbackHolder(4, this, appOpenAd));
				if (getWrapper() != null) {
					getWrapper().onShown();
				}

				if (this.sdk != null) {
					this.sdk.reportShow(this.context, getName(), "admob", getPlacementType());
					return true;
				}
			} else {
				if (!AppOpenAdPreloader.isAdAvailable(getPlacementId())) {
					return false;
				}

				AppOpenAd ad = AppOpenAdPreloader.pollAd(getPlacementId());
				if (this.appOpenCallback == null) {
					this.appOpenCallback = new AppOpenCallback(this);
					this.appOpenCallback.placement = placement;
				}
				AppOpenCallback cb = this.appOpenCallback;
				// When preloadAppOpen never ran, an appOpenCallback is created above, so a polled
				// ad still gets a full-screen callback.
				if (cb != null) {
					// Kind 1 wraps the app-open callback, where showRewarded uses kind 0 around
					// its ImpressionTracker.
					FullScreenCallback fsc = new FullScreenCallback(cb, 1);
					if (ad != null) {
						ad.setFullScreenContentCallback(fsc);
						handler.post(new AdLoadCallbackHolder(4, cb, ad));
					}
				}

				if (ad != null) {
					onShowStart();
				}

				if (getWrapper() != null) {
					getWrapper().onShown();
				}

				if (this.sdk != null) {
					this.sdk.reportShow(this.context, getName(), "admob", getPlacementType());
				}
			}

			return true;
		}
		return false;
	}
}

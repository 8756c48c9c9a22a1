package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The base of every ad provider (AdMobProvider, BigoAdProvider...): the placement it serves, its
 * load state, the listener it reports to and the reporter of its requests and shows. Each
 * network's subclass loads and shows its own formats.
 */
public abstract class BaseAdLoader2 implements AdProvider {

    /** When each held ad was loaded, so an ad kept past its placement's cache time counts as gone. */
    private static final Map<Object, Long> loadTimes = new WeakHashMap<>();

    public Context context;
    public Handler handler;
    public AdPlacement placement;
    public AdReporter sdk;
    /** 0 idle, 1 loading, 2 loaded, 3 failed. */
    public int state;
    private AdLoadListener2 wrapper;

    public static String newRequestId() {
        return UUID.randomUUID().toString();
    }

    /** Called with each ad as it loads. */
    public static void onAdReady(Object ad) {
        if (ad != null) {
            synchronized (loadTimes) {
                loadTimes.put(ad, SystemClock.elapsedRealtime());
            }
        }
    }

    /** Called with each ad as it is shown: a shown ad is used up. */
    public static void logAd(Object ad) {
        synchronized (loadTimes) {
            loadTimes.remove(ad);
        }
    }

    @Override
    public void initialize(Context context, AdPlacement c) {
        this.context = context;
        this.placement = c;
        this.handler = new Handler(Looper.getMainLooper());
        this.sdk = AdReporter.getInstance();
    }

    public Context getContext() {
        return context;
    }

    public AdPlacement getPlacement() {
        return placement;
    }

    public String getPlacementId() {
        return placement != null ? placement.placeId : null;
    }

    public String getPlacementType() {
        return placement != null ? placement.type : null;
    }

    public boolean hasValidPlacement() {
        return placement != null && !TextUtils.isEmpty(placement.placeId);
    }

    public AdLoadListener2 getWrapper() {
        return wrapper;
    }

    public void setWrapper(AdLoadListener2 wrapper) {
        this.wrapper = wrapper;
    }

    public AdLoadListener2 callback() {
        return wrapper;
    }

    /** Ads load on any network, VPN or not. */
    public boolean isDisabledOnVpn() {
        return false;
    }

    public void setState(int state, boolean report) {
        this.state = state;
    }

    /** True while a load is in flight. */
    public boolean isTimeoutSet() {
        return state == 1;
    }

    public void notifyLoaded() {
        setState(2, false);
        if (wrapper != null) {
            wrapper.onLoaded();
        }
    }

    /** A load of this provider ended with that ad: the wrapper and the reporter hear it. */
    public void loadSucceeded(Object ad) {
        onAdReady(ad);
        notifyLoaded();
        if (sdk != null) {
            sdk.reportLoaded(context, getName(), getProviderName(), getPlacementType());
        }
    }

    /** A load of this provider failed: the wrapper hears the code, the reporter the message. */
    public void loadFailed(int code, String message) {
        setState(3, false);
        Logger2.logInfo("simple", buildLogTag("load failed : " + code + " " + message));
        if (wrapper != null) {
            wrapper.onLoadFailed(code);
        }
        if (sdk != null) {
            sdk.reportError(context, getName(), getProviderName(), getPlacementType(), message);
        }
    }

    /** Whether a load may start: fails it at once (17 ads disabled, 1 config error, 3 loading) otherwise. */
    protected boolean mayLoad() {
        int code = isDisabledOnVpn() ? 17 : !hasValidPlacement() ? 1 : isTimeoutSet() ? 3 : 0;
        if (code != 0) {
            Logger2.logInfo("simple", buildLogTag("can not load : " + code));
            if (wrapper != null) {
                wrapper.onLoadFailed(code);
            }
            return false;
        }
        setState(1, true);
        if (sdk != null) {
            sdk.reportRequest(context, getName(), getProviderName(), getPlacementType());
        }
        return true;
    }

    /*
     * The formats a network does not serve: never loaded, a load fails at once (code 1, as an
     * incorrect config does), a show is refused.
     */
    private void formatNotServed() {
        if (wrapper != null) {
            wrapper.onLoadFailed(1);
        }
    }

    @Override
    public boolean isRewardedLoaded() {
        return false;
    }

    @Override
    public void loadNative(AdLoadListener2 listener) {
        formatNotServed();
    }

    @Override
    public boolean isAppOpenLoaded() {
        return false;
    }

    @Override
    public boolean isBannerLoaded() {
        return false;
    }

    @Override
    public void preloadInterstitial(int bufferSize) {
        preloadInterstitialDefault();
    }

    @Override
    public void preloadRewarded(int bufferSize) {
        formatNotServed();
    }

    @Override
    public void preloadRewardedDefault() {
        formatNotServed();
    }

    @Override
    public void preloadAppOpen(int bufferSize) {
        formatNotServed();
    }

    @Override
    public void preloadAppOpenDefault() {
        formatNotServed();
    }

    @Override
    public void loadBanner(int sizeType) {
        formatNotServed();
    }

    @Override
    public boolean showRewarded(String placement) {
        return false;
    }

    @Override
    public boolean showAppOpen(android.view.ViewGroup parent, String placement) {
        return false;
    }

    public void onShowStart() {
        setState(0, false);
    }

    /** An ad is expired once it has been held longer than the placement's cache time (ms; 0 keeps it). */
    public boolean isExpired(Object ad) {
        Long loaded;
        synchronized (loadTimes) {
            loaded = loadTimes.get(ad);
        }
        long cacheTime = placement != null ? placement.cacheTime : 0;
        return loaded != null && cacheTime > 0 && SystemClock.elapsedRealtime() - loaded > cacheTime;
    }

    public String buildLogTag(String message) {
        return getName() + " - " + getProviderName() + " - " + getPlacementType() + " : " + message;
    }

    public String formatLog(String message) {
        return buildLogTag(message);
    }

    @Override
    public void reportRevenue(String adType, String placement, String adPlatformName, double adRevenue, String code,
            double adPrice) {
        Logger2.logInfo("simple", buildLogTag("revenue " + adPlatformName + " " + adRevenue + " " + code));
    }

    /** The format a paid event is reported under: the given one, else the placement's type. */
    public String resolveFormat(String format) {
        return TextUtils.isEmpty(format) ? getPlacementType() : format;
    }

    /** A paid impression goes out as this provider's revenue (micros to units). */
    public void reportRevenueEvent(String placementId, String adType, RevenueEvent event) {
        double revenue = event.valueMicros / 1E06;
        reportRevenue(adType, placementId, event.adapterName, revenue, event.currencyCode, revenue);
    }
}

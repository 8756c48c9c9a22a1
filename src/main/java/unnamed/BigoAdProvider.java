/*
 * Loads BIGO interstitial and native ads for one placement on top of BaseAdLoader2. Both load
 * paths run the same gate in order: a VPN block reports failure code 17, an invalid placement code
 * 1, and an existing timeout (a load in flight) code 3. Otherwise the path marks state 1, stores a
 * holder whose listener gets the SDK callbacks, reports the request and starts the SDK loader.
 * initSdk guards SDK start-up with a static flag shared by every instance. The InitRunnable-based
 * entry points go through it before any work runs.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class BigoAdProvider extends BaseAdLoader2 {
   public EventDelegate interstitialAdHolder;
   public MultiTypeHolder nativeAdHolder;
   /**
    * Static, so the flag is per process rather than per provider. Once set, it stays true even if
    * initialization later fails.
    */
   public static final AtomicBoolean initStarted = new AtomicBoolean(false);

   public final void initSdk(Runnable onSuccess) {
      // getAndSet returns the old value. Only the first caller in the process sees false and
      // starts initialization.
      if(!initStarted.getAndSet(true)) {
         Logger2.log("simple", "start initializing bigo sdk");
         long startTimeSdkInit = SystemClock.elapsedRealtime();
         // The app id comes from the placement and is null when no placement is set.
         AdConfig bigoAdConfig = ((AdConfig.Builder)(new AdConfig.Builder()).setAppId(this.placement != null?this.placement.appId:null)).build();
         BigoAdSdk.initialize(this.context, bigoAdConfig, new InitCallback(onSuccess));
      } else if(BigoAdSdk.isInitialized()) {
         Logger2.log("simple", "bigo has initialized");
         onSuccess.run();
      } else if(this.handler != null) {
         // init already started elsewhere: retry later
         this.handler.postDelayed(onSuccess, 2000L);
      }

   }

   @Override
   public final String getName() {
      // Null when there is no placement, which also flows into the log and report strings below.
      return this.placement != null?this.placement.name:null;
   }

   @Override
   public final String getProviderName() {
      return "bigo";
   }

   @Override
   public final void loadNative(AdLoadListener2 context) {
      // The listener is wrapped so the native work waits for the initSdk path.
      this.initSdk(new InitRunnable(this, context));
   }

   @Override
   public final void preloadInterstitialDefault() {
      this.initSdk(new InitRunnable(this));
   }

   @Override
   public final boolean isNativeLoaded() {
      return false;
   }

   @Override
   public final boolean isInterstitialLoaded() {
      return false;
   }

   public final void loadInterstitial() {
      // The VPN check comes before the config check, so a blocked device reports 17 even with a
      // bad placement.
      if(this.isDisabledOnVpn()) {
         Logger2.logUser("user action : " + this.getName() + " - bigo - " + this.getPlacementType() + " , ads is disable loading");
         if(this.getWrapper() != null) {
            this.getWrapper().onLoadFailed(17);
         }

      } else {
         String errorMsg;
         if(!this.hasValidPlacement()) {
            errorMsg = "config error : " + this.getName() + " - bigo - " + this.getPlacementType();
            Logger2.log("simple", errorMsg);
            if(this.getWrapper() != null) {
               this.getWrapper().onLoadFailed(1);
            }

         } else if(this.isTimeoutSet()) {
            // A set timeout is treated as a load already running, so a second request is refused
            // with code 3.
            errorMsg = "already loading : " + this.getName() + " - bigo - " + this.getPlacementType();
            Logger2.log("simple", errorMsg);
            if(this.getWrapper() != null) {
               this.getWrapper().onLoadFailed(3);
            }

         } else {
            this.setState(1, true);
            EventDelegate holder = new EventDelegate(0, false);
            holder.target = new InterstitialListener(this);
            // The listener is kept in a field on the provider. The cast below needs
            // InterstitialListener to implement the SDK's AdLoadListener, or building the loader
            // throws ClassCastException.
            this.interstitialAdHolder = holder;
            InterstitialAdRequest e = (InterstitialAdRequest)((InterstitialAdRequest.Builder)(new InterstitialAdRequest.Builder()).withSlotId(this.getPlacementId())).build();
            InterstitialAdLoader interstitialAdLoader = ((InterstitialAdLoader.Builder)(new InterstitialAdLoader.Builder()).withAdLoadListener((AdLoadListener)this.interstitialAdHolder.target)).build();
            if(this.sdk != null) {
               // The request is reported before loadAd, so it is counted even if the load then
               // fails.
               this.sdk.reportRequest(this.context, this.getName(), "bigo", this.getPlacementType());
            }

            Logger2.log("simple", "");
            // The load is asynchronous; its result arrives at InterstitialListener through the
            // holder's target.
            interstitialAdLoader.loadAd(e);
         }
      }
   }

   @Override
   public final boolean showInterstitial(String placementType) {
      if(this.isDisabledOnVpn()) {
         Logger2.logUser("user action : " + this.getName() + " - bigo - " + this.getPlacementType() + " , ads is disable to show");
         if(this.getWrapper() != null) {
            this.getWrapper().onShowFailed();
         }

         return false;
      } else {
         Logger2.log("simple", "bigo show interstitial");
         return false;
      }
   }

   public final void loadNative() {
      if(this.isDisabledOnVpn()) {
         Logger2.logUser("user action : " + this.getName() + " - bigo - " + this.getPlacementType() + " , ads is disable loading");
         if(this.getWrapper() != null) {
            this.getWrapper().onLoadFailed(17);
         }

      } else {
         String errorMsg;
         if(!this.hasValidPlacement()) {
            errorMsg = "incorrect config : " + this.getName() + " - bigo - " + this.getPlacementType();
            Logger2.log("simple", errorMsg);
            if(this.getWrapper() != null) {
               this.getWrapper().onLoadFailed(1);
            }

         } else if(this.isTimeoutSet()) {
            errorMsg = "bigo is loading : " + this.getName() + " - bigo - " + this.getPlacementType();
            Logger2.log("simple", errorMsg);
            if(this.getWrapper() != null) {
               this.getWrapper().onLoadFailed(3);
            }

         } else {
            // Same sequence as the interstitial path, but the listener sits in the holder's
            // payload field.
            this.setState(1, true);
            MultiTypeHolder holder = new MultiTypeHolder(0, false);
            holder.payload = new NativeListener(this);
            this.nativeAdHolder = holder;
            NativeAdRequest e = (NativeAdRequest)((NativeAdRequest.Builder)(new NativeAdRequest.Builder()).withSlotId(this.getPlacementId())).build();
            NativeAdLoader nativeAdLoader = ((NativeAdLoader.Builder)(new NativeAdLoader.Builder()).withAdLoadListener((AdLoadListener)this.nativeAdHolder.payload)).build();
            if(this.sdk != null) {
               this.sdk.reportRequest(this.context, this.getName(), "bigo", this.getPlacementType());
            }

            Logger2.log("simple", "");
            // The result is delivered to NativeListener, which was cast to AdLoadListener when the
            // loader was built.
            nativeAdLoader.loadAd(e);
         }
      }
   }

   @Override
   public final void reportRevenue(String networkName, String adUnitId, String adFormat, double ecpm, String currency, double precision) {
      TextUtils.equals("bigo", networkName);
   }
}

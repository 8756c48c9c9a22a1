/*
 * Routes callbacks from several ad SDKs and a detail-screen pager into the app's own loaders and
 * listeners, with one relay instance per registration. Instances keep no state beyond `target` and
 * `kind`, and most callbacks cast `target` on entry. For AppLovin MAX, a load sets the loader's
 * state to 2 or to 3 and notifies its callback and reporter. A revenue event mints the impression
 * id that later clicks carry, and display and hide report the impression and the dismissal. Splash
 * callbacks end in onAdFinished or onShow of the wrapped SplashAdListener, an AdMob reward becomes
 * a RewardInfo for the provider's callback, and page selection launches a coroutine that resets,
 * dismisses and then forwards.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * One object serves many callback interfaces. `kind` picks the branch inside shared methods, and
 * each method casts `target` to the type it needs. A relay built with the wrong kind or target
 * fails with ClassCastException on the first callback that reaches it. Kind 2 is the splash ad's
 * listener (target an AdLoadListenerWrapper), kind 16 the language page's interstitial (target
 * the follow-up to run once it closes), kind 5 AppLovin MAX's interstitial listener and other
 * kinds its app-open and revenue listeners (target the show session, an AdHolder), kind 15 the
 * detail screen's pager (target the DramaDetailActivityForB it tells the page). Its library
 * kinds (Glide's stream reader, Coil's caches, RxJava consumers, OneSignal's prompt) stand in
 * AdEventRelayLibraryParts.
 */
class AdEventRelay(var target: Any?, val kind: Int) :
    AdWrapperListener, OnUserEarnedRewardListener, MaxAdListener, MaxAdRevenueListener, DatabaseWrapper,
    DetailPageSelectedListener {

    /**
     * These flags hold one value for the whole process, shared by every relay whatever its kind or
     * target, and they start false.
     */
    companion object {
        var rewardEnabled: Boolean = false
        var interstitialEnabled: Boolean = false
        var adsReady: Boolean = false
    }

    /**
     * Dismissal, a show failure and both onError overloads end the same way, with onAdFinished on
     * the splash listener, so the splash flow moves on whether or not the ad appeared.
     */
    override fun onAdClosed() {
        Log.d("AdSplashHelper", "onDismiss")
        ((target as AdLoadListenerWrapper).listener as SplashAdListener).onAdFinished()
    }

    override fun onAdShowFailed(name: String?, placementType: String?) {
        Log.d("AdSplashHelper", "onShowFailed")
        ((target as AdLoadListenerWrapper).listener as SplashAdListener).onAdFinished()
    }

    /**
     * Only an impression reaches onShow on the splash listener; every other splash callback that
     * forwards calls onAdFinished instead.
     */
    override fun onAdShown() {
        Log.d("AdSplashHelper", "onAdImp")
        ((target as AdLoadListenerWrapper).listener as SplashAdListener).onShow()
    }

    private fun noop() {
    }

    /**
     * The started, completed, rewarded, loading, click and loaded hooks only log under the
     * AdSplashHelper tag and never touch target, so calling them with any kind or target cannot
     * raise a ClassCastException.
     */
    fun logStarted() {
        Log.d("AdSplashHelper", "onStarted")
    }

    override fun onCompleted() {
        Log.d("AdSplashHelper", "onCompleted")
    }

    override fun onAdRewarded() {
        Log.d("AdSplashHelper", "onRewarded")
    }

    fun logLoading() {
        Log.d("AdSplashHelper", "onLoading")
    }

    fun onError() {
        Log.d("AdSplashHelper", "onError")
        ((target as AdLoadListenerWrapper).listener as SplashAdListener).onAdFinished()
    }

    /**
     * Only kind 2 logs here; for every other kind this override does nothing.
     */
    override fun onShow() {
        when (kind) {
            2 -> Log.d("AdSplashHelper", "onShow")
        }
    }

    /**
     * Kind 16 stores a function in target, and closing the interstitial runs it with its return
     * value discarded; a relay of any other kind throws ClassCastException here.
     */
    override fun onClose() {
        (target as () -> Any?).invoke()
    }

    fun onClick() {
        Log.d("AdSplashHelper", "onClick")
    }

    /**
     * Same effect as the no-argument onError; source and adUnitId are accepted but not read.
     */
    fun onError(source: String, adUnitId: String) {
        Log.d("AdSplashHelper", "onError")
        ((target as AdLoadListenerWrapper).listener as SplashAdListener).onAdFinished()
    }

    override fun onUserEarnedReward(item: RewardItem?) {
        // For the AdMob reward path, target must be an AdMobProvider, which is used through its
        // BaseAdLoader2 type for the log text and the callback.
        val provider: BaseAdLoader2 = target as AdMobProvider
        Logger2.log("simple", provider.formatLog("ad reward"))
        // When the SDK passes no item, RewardInfo(0) keeps its defaults; otherwise type is copied
        // and amount is turned into text, so an amount of 10 becomes "10".
        val reward = RewardInfo(0)
        if (item != null) {
            reward.type = item.type
            reward.amount = item.amount.toString()
        }
        // If no callback is registered, the reward is only logged and nothing else happens.
        if (provider.callback() != null) {
            provider.callback()!!.onRewarded(reward)
        }
    }

    fun logLoaded(source: String, adUnitId: String) {
        Log.d("AdSplashHelper", "onLoaded")
    }

    /**
     * Both kinds report the click with the impression id the revenue event began (null before one).
     */
    override fun onAdClicked(ad: MaxAd) {
        // The two branches differ only in the log line: kind 5 logs an empty message, and other
        // kinds log the loader's formatted "ad click" text.
        when (kind) {
            5 -> {
                Logger2.log("simple", "")
                val holder = target as AdHolder
                val network = AppLovinAd2.networkName(holder.ad as AppLovinAd2, ad)
                val loader = holder.ad as AppLovinAd2
                if (loader.callback() != null) {
                    loader.callback()!!.onClicked(network)
                }
                // The callback is told of the click either way, but the click report goes out only
                // when loader.sdk is set.
                val reporter = loader.sdk
                if (reporter != null) {
                    val context = loader.context
                    val name = loader.getName()
                    reporter.reportClick(context, name, "applovin", loader.getPlacementType(), loader.getPlacementId(), network, holder.impressionId)
                }
            }

            else -> {
                val holder = target as AdHolder
                Logger2.log("simple", (holder.ad as AppLovinAd2).formatLog("ad click"))
                val loader = holder.ad as AppLovinAd2
                val network = AppLovinAd2.networkName(loader, ad)
                if (loader.callback() != null) {
                    loader.callback()!!.onClicked(network)
                }
                val reporter = loader.sdk
                if (reporter != null) {
                    val context = loader.context
                    val name = loader.getName()
                    reporter.reportClick(context, name, "applovin", loader.getPlacementType(), loader.getPlacementId(), network, holder.impressionId)
                }
            }

        }
    }

    /**
     * Both branches log and then tell the loader's callback onShowFailed; they differ only in how
     * the logged message is built.
     */
    override fun onAdDisplayFailed(ad: MaxAd, e: MaxError) {
        when (kind) {
            5 -> {
                val builder = StringBuilder("applovin max interstitial display failed error : ")
                val holder = target as AdHolder
                val message: String
                // Kind 5 uses MaxError.message and falls back to errorReason only for a null e,
                // while the other branch always uses errorReason and adds place name, type and
                // placement id.
                if (e != null) {
                    message = e.message
                } else {
                    message = AppLovinAd2.errorReason(e)
                }
                Logger2.log("simple", builder.append(message).toString())
                val loader: BaseAdLoader2 = holder.ad as AppLovinAd2
                if (loader.callback() != null) {
                    loader.callback()!!.onShowFailed()
                }
            }

            else -> {
                val holder = target as AdHolder
                val loader = holder.ad as AppLovinAd2
                val reason = AppLovinAd2.errorReason(e)
                val name = loader.getName()
                Logger2.log(
                    "simple",
                    "reason : " + reason + " , place name : " + name + " , sdk : applovin , type : " + loader.getPlacementType() + " , pid : " + loader.getPlacementId()
                )
                if (loader.callback() != null) {
                    loader.callback()!!.onShowFailed()
                }
            }

        }
    }

    /**
     * The impression id is set first because reportRevenue reads it. An empty or null placement
     * falls back to loader.defaultPlacement(null).
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        Logger2.log("simple", "")
        val holder = target as AdHolder
        // Each revenue event stores a fresh id on the shared holder and replaces the previous one,
        // so later clicks and this revenue report carry the newest impression.
        holder.impressionId = BaseAdLoader2.newRequestId()
        val loader = holder.ad as AppLovinAd2
        val network = AppLovinAd2.networkName(loader, ad)
        val revenue = AppLovinAd2.revenue(loader, ad)
        var map: HashMap<String, Any?>? = null
        val placement: String? = ad?.placement
        // For example, a placement of "home" is kept as is, while "" or null resolves to the
        // loader's default.
        val resolvedPlacement = if (TextUtils.isEmpty(placement)) loader.defaultPlacement(null) else placement
        // The callback hears onShown before reportRevenue and reportImpression run.
        if (loader.callback() != null) {
            loader.callback()!!.onShown()
        }
        loader.reportRevenue(ad, loader.getName(), holder.impressionId, null)
        // The extra map is built only for a non-null ad and carries just its networkPlacement
        // under "network_id"; otherwise reportImpression receives null.
        if (ad != null) {
            map = HashMap()
            map["network_id"] = ad.networkPlacement
        }
        (holder.ad as AppLovinAd2).reportImpression(network, revenue, map, resolvedPlacement, null)
    }

    /**
     * Kind 5 reports no show scene; other kinds report holder.showScene.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        // Apart from the scene argument, both branches build the same network, revenue, placement
        // and network_id map as onAdRevenuePaid, but they neither mint an impression id nor call
        // reportRevenue.
        when (kind) {
            5 -> {
                Logger2.log("simple", "")
                val holder = target as AdHolder
                val network = AppLovinAd2.networkName(holder.ad as AppLovinAd2, ad)
                val loader = holder.ad as AppLovinAd2
                val revenue = AppLovinAd2.revenue(loader, ad)
                var map: HashMap<String, Any?>? = null
                val placement: String? = ad?.placement
                val resolvedPlacement = if (TextUtils.isEmpty(placement)) loader.defaultPlacement(null) else placement
                if (loader.callback() != null) {
                    loader.callback()!!.onShown()
                }
                if (ad != null) {
                    val hashMap = HashMap<String, Any?>()
                    hashMap["network_id"] = ad.networkPlacement
                    map = hashMap
                }
                (holder.ad as AppLovinAd2).reportImpression(network, revenue, map, resolvedPlacement, null)
            }

            else -> {
                Logger2.log("simple", "")
                val holder = target as AdHolder
                val network = AppLovinAd2.networkName(holder.ad as AppLovinAd2, ad)
                val loader = holder.ad as AppLovinAd2
                val revenue = AppLovinAd2.revenue(loader, ad)
                var map: HashMap<String, Any?>? = null
                val placement: String? = ad?.placement
                val resolvedPlacement = if (TextUtils.isEmpty(placement)) loader.defaultPlacement(null) else placement
                if (loader.callback() != null) {
                    loader.callback()!!.onShown()
                }
                if (ad != null) {
                    val hashMap = HashMap<String, Any?>()
                    hashMap["network_id"] = ad.networkPlacement
                    map = hashMap
                }
                val showScene = holder.showScene
                (holder.ad as AppLovinAd2).reportImpression(network, revenue, map, resolvedPlacement, showScene)
            }

        }
    }

    /**
     * Hidden is the close path: the loader's ad reference is cleared, the callback hears onClosed,
     * and a dismiss event goes to AdReporter when loader.sdk is set.
     */
    override fun onAdHidden(ad: MaxAd) {
        when (kind) {
            5 -> {
                Logger2.log("simple", "")
                val holder = target as AdHolder
                // Kind 5 destroys the MaxInterstitialAd and then nulls the field, so this loader
                // no longer holds the finished interstitial.
                val interstitial: MaxInterstitialAd? = (holder.ad as AppLovinAd2).interstitial
                val loader = holder.ad as AppLovinAd2
                if (interstitial != null) {
                    interstitial.destroy()
                    loader.interstitial = null
                }
                if (loader.callback() != null) {
                    loader.callback()!!.onClosed()
                }
                if (loader.sdk != null) {
                    val context = loader.context
                    val name = loader.getName()
                    AdReporter.dispatchAdDismiss(context, name, "applovin", loader.getPlacementType(), loader.getPlacementId())
                }
            }

            else -> {
                Logger2.log("simple", "")
                val holder = target as AdHolder
                val loader = holder.ad as AppLovinAd2
                // Other kinds clear fullscreenAd instead of interstitial.
                if (loader.fullscreenAd != null) {
                    loader.fullscreenAd = null
                }
                val listener = loader.callback()
                // current is the same object as loader, read again from the holder.
                val current = holder.ad as AppLovinAd2
                if (listener != null) {
                    current.callback()!!.onClosed()
                }
                if (current.sdk != null) {
                    val context = current.context
                    val name = current.getName()
                    AdReporter.dispatchAdDismiss(context, name, "applovin", current.getPlacementType(), current.getPlacementId())
                }
            }

        }
    }

    /**
     * Both branches log, set the loader state to 3 with false, then notify and report. The code
     * passed to onLoadFailed is 12 for kind 5 and 4 otherwise, and the log label reads "placename"
     * in one branch and "place name" in the other.
     */
    override fun onAdLoadFailed(adUnitId: String, e: MaxError) {
        when (kind) {
            5 -> {
                val holder = target as AdHolder
                val loader = holder.ad as AppLovinAd2
                val reason = AppLovinAd2.errorReason(e)
                val name = loader.getName()
                Logger2.log(
                    "simple",
                    "reason : " + reason + " , placename : " + name + " , sdk : applovin , type : " + loader.getPlacementType() + " , pid : " + loader.getPlacementId()
                )
                // The state is set before the callback runs, so a listener that inspects the
                // loader already sees state 3.
                loader.setState(3, false)
                if (loader.callback() != null) {
                    loader.callback()!!.onLoadFailed(12)
                }
                val reporter = loader.sdk
                if (reporter != null) {
                    val context = loader.context
                    val placeName = loader.getName()
                    val type = loader.getPlacementType()
                    reporter.reportError(context, placeName, "applovin", type, AppLovinAd2.errorReason(e))
                }
            }

            else -> {
                val holder = target as AdHolder
                val loader = holder.ad as AppLovinAd2
                val reason = AppLovinAd2.errorReason(e)
                val name = loader.getName()
                Logger2.log(
                    "simple",
                    "reason : " + reason + " , place name : " + name + " , sdk : applovin , type : " + loader.getPlacementType() + " , pid : " + loader.getPlacementId()
                )
                loader.setState(3, false)
                if (loader.callback() != null) {
                    loader.callback()!!.onLoadFailed(4)
                }
                val reporter = loader.sdk
                if (reporter != null) {
                    val context = loader.context
                    val placeName = loader.getName()
                    val type = loader.getPlacementType()
                    reporter.reportError(context, placeName, "applovin", type, AppLovinAd2.errorReason(e))
                }
            }

        }
    }

    /**
     * A successful load sets state 2, records the winning network and revenue, hands the ad object
     * to BaseAdLoader2.onAdReady, calls notifyLoaded, and reports to the sdk reporter when one is
     * present.
     */
    override fun onAdLoaded(ad: MaxAd) {
        when (kind) {
            5 -> {
                val holder = target as AdHolder
                val name = (holder.ad as AppLovinAd2).getName()
                val loader = holder.ad as AppLovinAd2
                Logger2.log(
                    "simple",
                    "ad loaded name : " + name + " , sdk : applovin , type : " + loader.getPlacementType() + AppLovinAd2.describe(
                        loader,
                        ad
                    )
                )
                loader.setState(2, false)
                loader.recordLoad(AppLovinAd2.networkName(loader, ad), AppLovinAd2.revenue(loader, ad))
                // Kind 5 passes the interstitial field and other kinds pass fullscreenAd; that
                // field is the only difference between the two branches.
                BaseAdLoader2.onAdReady(loader.interstitial)
                loader.notifyLoaded()
                val reporter = loader.sdk
                if (reporter != null) {
                    val context = loader.context
                    val placeName = loader.getName()
                    reporter.reportLoaded(context, placeName, "applovin", loader.getPlacementType())
                }
            }

            else -> {
                val holder = target as AdHolder
                val name = (holder.ad as AppLovinAd2).getName()
                val loader = holder.ad as AppLovinAd2
                Logger2.log(
                    "simple",
                    "ad loaded name : " + name + " , sdk : applovin , type : " + loader.getPlacementType() + AppLovinAd2.describe(
                        loader,
                        ad
                    )
                )
                loader.setState(2, false)
                loader.recordLoad(AppLovinAd2.networkName(loader, ad), AppLovinAd2.revenue(loader, ad))
                BaseAdLoader2.onAdReady(loader.fullscreenAd)
                loader.notifyLoaded()
                val reporter = loader.sdk
                if (reporter != null) {
                    val context = loader.context
                    val placeName = loader.getName()
                    reporter.reportLoaded(context, placeName, "applovin", loader.getPlacementType())
                }
            }

        }
    }

    /**
     * direction is passed as playerType and index as episodeNumber. The item view for index is
     * fetched inside the coroutine, which runs in the activity's lifecycleScope and is cancelled
     * when the activity is destroyed.
     */
    override fun onPageSelected(index: Int, direction: Int) {
        val activity = target as DramaDetailActivityForB
        activity.lifecycleScope.launch { loadPreviewAds(direction, index, activity.mBinding.playViewPage.getItemView(index)) }
    }

    /**
     * Page selection is applied last, after the preload state reset and after the table layout is
     * dismissed. The preview-ad preload before them stands in AdEventRelayLibraryParts.
     */
    suspend fun loadPreviewAds(playerType: Int, episodeNumber: Int, pageSelection: PlayerViews?) {
        val activity = target as DramaDetailActivityForB
        // A playerType of 0 skips resetPreLoadState, and any nonzero value resets the preload
        // state first.
        if (playerType != 0) {
            activity.resetPreLoadState()
        }
        activity.dismissVideoTableLayout()
        activity.onViewPagePageSelected(playerType, episodeNumber, pageSelection)
    }
}

package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration
import com.bytedance.sdk.openadsdk.mediation.adapter.taurusx.TaurusXMediationAdapter
import com.taurusx.tax.api.TaurusXAds
import com.tradplus.ads.base.GlobalTradPlus
import com.tradplus.ads.base.adapter.TPLoadAdapterListener
import com.tradplus.ads.base.adapter.TPShowAdapterListener
import com.tradplus.ads.base.common.TPError
import com.tradplus.ads.open.TPStandIn
import com.tradplus.ads.taurusx.TaurusxInterstitialVideo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.bigo.ads.BigoAdSdk

@RunWith(RobolectricTestRunner::class)
class AdNetworksTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun standInsServeAgain() {
        TPStandIn.failWith = null
        TaurusXAds.failWith = null
    }

    /** The splash ad loads through the app's ad layer, shows, and the splash goes on once it has closed. */
    @Test
    fun splashAdShowsAndTheSplashGoesOnWhenItCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pid = Logger.getSplashPlacementId(activity)
        val registry = AppRegistry.getInstance(activity)
        registry.preload("splash", listOf(pid))
        idle()
        assertTrue(AdManager.isAdReady(activity, pid))
        var finished = 0
        AdManager.showSplashAd(activity, "splash", FrameLayout(activity), object : SplashAdListener {
            override fun onAdFinished() {
                finished++
            }
        })
        idle()
        assertEquals(1, finished)
        assertFalse(registry.getAdWrapper(pid, false)!!.isSplashLoaded())
    }

    /** What the caller of an interstitial's show on the language scene hears. */
    private fun showInterstitial(pid: String): List<String> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        AdManager.showInterstitialAd(activity, pid, "language", object : DatabaseWrapper {
            override fun onShow() { events.add("show") }
            override fun onClose() { events.add("close") }
        })
        return events
    }

    private fun place(name: String, type: String, sdk: String, unit: String = "$sdk-unit", app: String = "$sdk-app") {
        val config = AdConfigManager.getInstance(context).also { AppRegistry.getInstance(context).ensureInit() }.placementConfig!!
        if (config.findByName(name) == null) {
            config.placements.add(AdPlacement().apply {
                this.name = name; this.type = type; this.sdk = sdk; placeId = unit; appId = app
            })
        }
    }

    /**
     * A pid whose placement names AppLovin loads through the AppLovin provider on the served MAX
     * SDK. Offline, MAX fails the load (no network); the provider's interstitial listener hands the
     * failure to the pid's wrapper, and the show goes on at once without an ad.
     */
    @Test
    fun aPidOfAppLovinLoadsThroughTheAppLovinProviderAndFallsBackOffline() {
        // MAX's crash handler hands an uncaught exception on to the one it found, else ends the
        // process; a phone always has one, this JVM none: give it the JVM's own behaviour.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.print("Exception in thread \"" + thread.name + "\" ")
                e.printStackTrace()
            }
        }
        place("pid_int_test_applovin", "interstitial", "applovin", "0123456789abcdef", "k".repeat(86))
        val registry = AppRegistry.getInstance(context)
        registry.preload("interstitial", listOf("pid_int_test_applovin"))
        val wrapper = registry.getAdWrapper("pid_int_test_applovin", false)!!
        val applovin = wrapper.ad as AppLovinAd2
        val codes = ArrayList<Int>()
        wrapper.loadListener = object : AdLoadListener2 {
            override fun onLoaded() { codes.add(0) }
            override fun onLoadFailed(code: Int) { codes.add(code) }
            override fun onShown() {}
            override fun onShowFailed() {}
            override fun onClosed() {}
            override fun onRewarded(reward: RewardInfo) {}
        }
        val deadline = System.currentTimeMillis() + 60000
        while (codes.isEmpty() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(50)
        }
        assertEquals(listOf(12), codes)
        assertEquals(3, applovin.state)
        assertEquals(listOf("close"), showInterstitial("pid_int_test_applovin"))
    }

    /** A placement that failed on its network does not hide a loaded one: the screen's interstitial is the loaded ad. */
    @Test
    fun aFailedNetworksPlacementDoesNotHideALoadedOne() {
        place("pid_int_tp_failed", "interstitial", "tradplus")
        TPStandIn.failWith = "no fill"
        val registry = AppRegistry.getInstance(context)
        registry.preload("interstitial", listOf("pid_int_tp_failed", "pid_int_global_back"))
        idle()
        assertFalse(AdManager.isAdReady(context, "pid_int_tp_failed"))
        val events = ArrayList<String>()
        AdManager.showInterstitialAd(Robolectric.buildActivity(Activity::class.java).setup().get(), "drama_detail", object : DatabaseWrapper {
            override fun onShow() { events.add("show") }
            override fun onClose() { events.add("close") }
        })
        idle()
        assertEquals(listOf("show", "close"), events)
    }

    /** A pid whose placement names Bigo or TradPlus loads through that network's provider, and AdManager shows it from there. */
    @Test
    fun aPidOfAnotherNetworkLoadsThroughThatNetworksProvider() {
        place("pid_int_test_bigo", "interstitial", "bigo")
        place("pid_reward_test_tradplus", "reward", "tradplus")
        val registry = AppRegistry.getInstance(context)
        registry.preload("interstitial", listOf("pid_int_test_bigo"))
        registry.preload("reward", listOf("pid_reward_test_tradplus"))
        idle()
        val bigo = registry.getAdWrapper("pid_int_test_bigo", false)!!.ad as BigoAdProvider
        assertTrue(BigoAdSdk.isInitialized())
        assertEquals(2, bigo.state)
        assertTrue(registry.getAdWrapper("pid_reward_test_tradplus", false)!!.ad is BannerAdWrapper)
        assertTrue(AdManager.isAdReady(context, "pid_reward_test_tradplus"))
        val events = ArrayList<String>()
        AdManager.context = context
        AdManager.showRewardAd("pid_reward_test_tradplus", "unlock_episode", object : AdEventListener {
            override fun onShow() { events.add("show") }
            override fun onFailed() { events.add("failed") }
            override fun onClose() { events.add("close") }
            override fun onReward() { events.add("reward") }
        })
        assertEquals(listOf("reward", "close"), events.filter { it != "show" })
        assertTrue(events.contains("show"))
        assertFalse(AdManager.isAdReady(context, "pid_reward_test_tradplus"))
    }

    /** A load the network fails leaves the pid without an ad: the caller of the show goes on at once, without one. */
    @Test
    fun aFailedLoadFallsBackToNoAd() {
        place("pid_int_test_tradplus", "interstitial", "tradplus")
        TPStandIn.failWith = "no fill"
        val registry = AppRegistry.getInstance(context)
        registry.preload("interstitial", listOf("pid_int_test_tradplus"))
        idle()
        assertEquals(3, (registry.getAdWrapper("pid_int_test_tradplus", false)!!.ad as BaseAdLoader2).state)
        assertEquals(listOf("close"), showInterstitial("pid_int_test_tradplus"))
    }

    /** Pangle's mediation loads TaurusX through the project's adapter: the ad it builds loads, a failed load reaches the mediation with the SDK's code, and a native ad holds its texts when its success is reported. */
    @Test
    fun theTaurusXAdapterLoadsForPangleMediation() {
        val adapter = Class.forName("com.bytedance.sdk.openadsdk.mediation.adapter.taurusx.TaurusXMediationAdapter")
            .getDeclaredConstructor().newInstance() as TaurusXMediationAdapter
        val params = Bundle().apply { putString("adn_slot_id", "tx-slot") }
        val results = ArrayList<Any>()
        val callback = object : PAGMAdLoadCallback<PAGMInterstitialAd> {
            override fun onSuccess(ad: PAGMInterstitialAd) { results.add(ad) }
            override fun onFailure(error: PAGMErrorModel) { results.add(error.errorCode) }
        }
        adapter.loadInterstitialAd(PAGMInterstitialAdConfiguration(context, params, null), callback)
        idle()
        val loaded = results.single() as PAGMInterstitialAd
        assertEquals(PAGMBaseAd.AdIsReadyStatus.AD_IS_READY, loaded.isReadyStatus)
        TaurusXAds.failWith = "no fill"
        adapter.loadInterstitialAd(PAGMInterstitialAdConfiguration(context, params, null), callback)
        idle()
        assertEquals(listOf<Any>(loaded, 1001), results)
        TaurusXAds.failWith = null
        var title: String? = null
        adapter.loadNativeAd(PAGMNativeAdConfiguration(context, params, null), object : PAGMAdLoadCallback<PAGMNativeAd> {
            override fun onSuccess(ad: PAGMNativeAd) { title = ad.title }
            override fun onFailure(error: PAGMErrorModel) {}
        })
        idle()
        assertEquals("the native ad's assets are mapped when its load reports success", "Ad", title)
    }

    /** The TradPlus rewarded adapter hands on the reward only once TaurusX has granted it, before the close. */
    @Test
    fun aRewardedAdPaysOnlyAfterItsRewardCallback() {
        GlobalTradPlus.getInstance().setContext(context)
        val adapter = TaurusxInterstitialVideo()
        val events = ArrayList<String>()
        adapter.mLoadAdapterListener = object : TPLoadAdapterListener {
            override fun loadAdapterLoaded(ad: Any?) { events.add("loaded") }
            override fun loadAdapterLoadFailed(error: TPError) { events.add("failed") }
        }
        adapter.mShowListener = object : TPShowAdapterListener {
            override fun onReward() { events.add("reward") }
            override fun onAdClosed() { events.add("closed") }
            override fun onAdVideoError(error: TPError) { events.add("error") }
        }
        adapter.showAd()
        adapter.loadCustomAd(context, HashMap(), hashMapOf("placementId" to "tx-reward", "appId" to "tx-app"))
        idle()
        assertEquals(listOf("error", "loaded"), events)
        adapter.showAd()
        assertEquals(listOf("error", "loaded", "reward", "closed"), events)
    }
}

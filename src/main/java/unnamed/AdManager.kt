/*
 * Decides whether an ad placement has something loaded, and shows interstitial, splash or rewarded
 * ads through AppRegistry; it also supplies size helpers and loggers that write to Logcat or
 * standard output. Each show method first asks isAdReady, then installs its own callback adapter
 * as the wrapper's listener. It then checks that the wrapped ad's placement type matches the
 * format and that the ad is loaded, and only then calls show; a mismatch goes to that new
 * listener's onAdShowFailed. When nothing suitable is loaded, the caller's close or finish
 * callback fires at once.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import java.io.File
import java.math.BigDecimal
import java.util.logging.Level

/**
 * The app's ad helper (its companion shows the interstitial, splash and rewarded ads that
 * AppRegistry holds), merged with small loggers. kind picks the variant only in log and logError
 * (4) and toString (12). The library parts it stood for as well (bitmap pool, disk cache, model
 * loader factory, load-more view) are in NoOpCachePool.
 */
class AdManager(val kind: Int) : ValueFunction, LogSink, ErrorSink {

    companion object {

        /** The placement id AppRegistry.load is loading now; null when no load is under way. */
        var currentPid: String? = null

        /**
         * Read only by showRewardAd, which passes it to isAdReady and AppRegistry instead of
         * taking a context argument, so it must be set before that method is used.
         */
        var context: Context? = null

        var adSdkName = ""

        var adSdkVersion = ""

        var instance: AdManager? = null
        /**
         * Kinds 2 and 3 both fall to the else branches of log and logError, so these two loggers
         * print to standard output with a [level] prefix.
         */
        val defaultLogger = AdManager(2)
        val consoleLogger = AdManager(3)

        /**
         * Sums file lengths recursively, descending into subdirectories. listFiles returns null
         * for a plain file or an unreadable directory; the !! then throws, the catch prints the
         * trace, and the size gathered so far (0 for that call) is returned, so a plain file
         * passed in yields 0 rather than its own length.
         */
        fun directorySize(file: File): Long {
            var size = 0L
            try {
                val files = file.listFiles()
                for (aFile in files!!) {
                    size += if (aFile.isDirectory) directorySize(aFile) else aFile.length()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return size
        }

        /**
         * Divides by 1024 per step and uses the first unit whose value stays below 1024, rounded
         * half up to two places: 1536.0 gives 1.5 KB and "1.50KB", and 5242880.0 gives 5 MB and
         * "5.00MB". Anything of 1024 GB or more is written in TB.
         */
        fun formatSize(size: Double): String {
            val kiloByte = size / 1024
            val megaByte = kiloByte / 1024
            if (megaByte < 1) {
                // The double goes through toString, so BigDecimal starts from its short decimal
                // text rather than its exact binary value.
                return BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB"
            }

            val gigaByte = megaByte / 1024
            if (gigaByte < 1) {
                return BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB"
            }

            val teraBytes = gigaByte / 1024
            if (teraBytes < 1) {
                return BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB"
            }
            return BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB"
        }

        // Maps java.util.logging levels onto android.util.Log priorities
        fun toAndroidLevel(level: Level): Int {
            // FINER (400) gives 2 (VERBOSE), FINE (500) and CONFIG (700) give 3 (DEBUG), INFO
            // (800) gives 4, WARNING (900) gives 5, and SEVERE (1000) or above gives 6 (ERROR).
            val intValue = level.intValue()
            if (intValue < 800) {
                if (intValue < 500) {
                    return 2
                }
                return 3
            }
            if (intValue < 900) {
                return 4
            }
            if (intValue < 1000) {
                return 5
            }
            return 6
        }

        /**
         * A null or empty id gives false without touching AppRegistry. Otherwise the wrapper is
         * asked in turn for interstitial, banner, native and splash. If none is loaded, its
         * wrapped ad is checked for native or banner (logged when found), and last the wrapper's
         * reward state. A missing wrapper makes every safe call yield null, so the result is
         * false. True means some format is ready, not necessarily the one the caller wants.
         */
        fun isAdReady(context: Context?, placementId: String?) =
            if (placementId.isNullOrEmpty()) false else {
                if (AppRegistry.getInstance(context).getAdWrapper(placementId, false)?.isInterstitialLoaded() == true || AppRegistry.getInstance(
                        context
                    )
                        .getAdWrapper(placementId, false)?.isBannerLoaded() == true || AppRegistry.getInstance(context)
                        .getAdWrapper(placementId, false)?.isNativeLoaded() == true || AppRegistry.getInstance(context)
                        .getAdWrapper(placementId, false)?.isSplashLoaded() == true
                ) {
                    true
                } else {
                    val word =
                        AppRegistry.getInstance(context).getAdWrapper(placementId, false)?.ad
                    val loaded = word != null && word.let {
                        if (it.isNativeLoaded() || it.isBannerLoaded()) {
                            Logger2.log(
                                "simple",
                                it.getProviderName() + " - " + it.getPlacementType() + " has loaded"
                            )
                            true
                        } else {
                            false
                        }
                    }
                    loaded || AppRegistry.getInstance(context).getAdWrapper(placementId, false)?.isRewardLoaded() == true
                }
            }

        fun showInterstitialAd(
            activity: Activity,
            placementId: String?,
            sceneId: String?,
            listener: DatabaseWrapper,
        ) {
            Log.d("AdHelper", "showInterstitialAd $placementId -> $placementId")
            // When nothing is loaded the caller still gets onClose, so its flow continues
            // instead of waiting for a show.
            if (isAdReady(activity, placementId)) {
                // Wraps the caller's listener with kind 1 and installs it before the format check,
                // so this adapter is the one that receives onAdShowFailed below.
                val adListener = AdCallbackAdapter(
                    listener,
                    1
                )
                AppRegistry.getInstance(activity).getAdWrapper(placementId, false)?.listener = adListener
                // isAdReady can be true because of another format, so this narrows the check to
                // interstitial. Otherwise the caller just gets onClose.
                if (AppRegistry.getInstance(activity).getAdWrapper(placementId, false)
                        ?.isInterstitialLoaded() == true
                ) {
                    AppRegistry.getInstance(activity).getAdWrapper(placementId, false)?.let { adLoadingWrapper ->
                        Logger2.log(
                            "simple",
                            "show interstitial"
                        )
                        // Both the placement type string and the ad's own loaded state must agree;
                        // otherwise the installed adapter is told the show failed, with the ad's
                        // name and type.
                        adLoadingWrapper.ad?.let { ad ->
                            if (ad.placement?.type?.let { placementType ->
                                    TextUtils.equals(
                                        "interstitial",
                                        placementType
                                    )
                                } == true && ad.isInterstitialLoaded()) {
                                // The show result is only logged, not passed to the listener.
                                val showAdResult = ad.showInterstitial(
                                    sceneId
                                )
                                Logger2.log(
                                    "simple",
                                    ad.getProviderName() + " show " + ad.getPlacementType() + " result : " + showAdResult
                                )
                            } else {
                                adLoadingWrapper.listener?.onAdShowFailed(
                                    ad.getName(),
                                    ad.getPlacementType()
                                )
                            }
                        }
                    }
                } else {
                    listener.onClose()
                }
            } else {
                listener.onClose()
            }
        }

        /**
         * Resolves the interstitial placement id from AppRegistry and hands off to the
         * four-argument overload.
         */
        fun showInterstitialAd(activity: Activity, sceneId: String?, listener: DatabaseWrapper) {
            val registry = AppRegistry.getInstance(activity)
            var placementId: String? = null
            // Any exception leaves placementId null. isAdReady then returns false and the
            // listener gets onClose.
            try {
                placementId = registry.getPlacementId("interstitial")
            } catch (e: Exception) {
                // placement id stays null
            }
            showInterstitialAd(
                activity,
                placementId,
                sceneId,
                listener
            )
        }

        /**
         * Takes the placement id from Logger.getSplashPlacementId rather than from the caller. The
         * listener is wrapped twice, in AdLoadListenerWrapper and then AdEventRelay, both with
         * kind 2. Unlike the interstitial path there is no wrapper-level format check, so
         * readiness of any format leads straight to the splash type and isAppOpenLoaded test.
         */
        fun showSplashAd(
            context: Context,
            sceneId: String?,
            parent: ViewGroup,
            listener: SplashAdListener,
        ) {
            val placementId = Logger.getSplashPlacementId(
                context
            )
            Log.d("AdHelper", "showSplashAd $placementId -> $placementId")
            if (isAdReady(
                    context, placementId
                )
            ) {
                val adListener = AdEventRelay(AdLoadListenerWrapper(listener, 2), 2)
                AppRegistry.getInstance(context).getAdWrapper(
                    placementId,
                    false
                )?.listener =
                    adListener
                AppRegistry.getInstance(
                    context
                ).getAdWrapper(
                    placementId,
                    false
                )?.let { ad ->
                    Logger2.log(
                        "simple",
                        "show splashAd"
                    )
                    ad.ad?.let { adItem ->
                        if (adItem.placement?.type?.let { placementType ->
                                TextUtils.equals(
                                    "splash",
                                    placementType
                                )
                            } == true && adItem.isAppOpenLoaded()) {
                            val showAdResult = adItem.showAppOpen(
                                parent, sceneId
                            )
                            Logger2.log(
                                "simple",
                                adItem.getProviderName() + " show " + adItem.getPlacementType() + " result : " + showAdResult
                            )
                        } else {
                            ad.listener?.onAdShowFailed(
                                adItem.getName(),
                                adItem.getPlacementType()
                            )
                        }
                    }
                }
            } else {
                // With nothing ready the splash flow ends through onAdFinished rather than
                // onClose.
                listener.onAdFinished()
            }
        }

        /**
         * Follows the interstitial steps but keyed on reward: the listener is wrapped in
         * ProxyAdListener with the placement id and installed, the wrapper's isRewardLoaded gates
         * the show (otherwise onClose), and the wrapped ad must then report type reward and
         * isRewardedLoaded.
         */
        fun showRewardAd(placementId: String, sceneId: String?, listener: AdEventListener) {
            Log.d("AdHelper", "showRewardAd $placementId -> $placementId")
            if (isAdReady(context, placementId)) {
                val rewardListener = ProxyAdListener(placementId, listener)

                Log.d("AdRewardHelper", "setMpSdkListener with pid list $placementId")
                AppRegistry.getInstance(context).getAdWrapper(placementId, false)?.listener =
                    rewardListener
                Log.d("AdRewardHelper", "showRewardAd with pid list $placementId")
                if (AppRegistry.getInstance(context).getAdWrapper(placementId, false)?.isRewardLoaded() == true) {
                    AppRegistry.getInstance(context).getAdWrapper(placementId, false)?.let { adLoadingWrapper ->
                        Logger2.log("simple", "show reward video")
                        adLoadingWrapper.ad?.let { ad ->
                            if (ad.placement?.type?.let { placementType ->
                                    TextUtils.equals(
                                        "reward",
                                        placementType
                                    )
                                } == true && ad.isRewardedLoaded()) {
                                val showAdResult = ad.showRewarded(
                                    sceneId
                                )
                                Logger2.log(
                                    "simple",
                                    ad.getProviderName() + " show " + ad.getPlacementType() + " result : " + showAdResult
                                )

                            } else {
                                Logger2.log("simple", "not load ")
                                adLoadingWrapper.listener?.onAdShowFailed(
                                    ad.getName(),
                                    ad.getPlacementType()
                                )
                            }
                        }
                    }
                } else {
                    listener.onClose()
                }
            } else {
                Log.d("AdHelper", "showRewardAd: no loaded ad found!")
                listener.onClose()
            }
        }
    }

    /**
     * Returns its argument unchanged for every kind; toString reports IdentityFunction only for
     * kind 12.
     */
    override fun apply(value: Any?): Any? {
        return value
    }

    override fun log(level: Level, message: String?) {
        // Only kind 4 writes to Logcat, under tag EventBus at the priority from toAndroidLevel,
        // and drops Level.OFF; a null message throws at the !! on this path. Every other kind
        // prints to standard output, Level.OFF included.
        when(kind) {

            4 -> if (level != Level.OFF) {
                Log.println(toAndroidLevel(level), "EventBus", message!!)
            }

            else -> println("[$level] $message")
        }
    }

    override fun logError(level: Level, message: String?, throwable: Throwable) {
        when(kind) {

            4 -> {
                if (level != Level.OFF) {
                    // The trace from Log.getStackTraceString is appended after a newline, so
                    // message and trace go out as one Logcat entry.
                    Log.println(
                        toAndroidLevel(level), "EventBus", message + "\n" + Log.getStackTraceString(
                            throwable
                        )
                    )
                }
            }

            else -> {
                // Other kinds print the message line first and then the trace, both to System.out.
                println("[$level] $message")
                throwable.printStackTrace(System.out)
            }

        }
    }

    override fun toString(): String {
        return when(kind) {

            12 -> "IdentityFunction"

            else -> super.toString()
        }
    }
}

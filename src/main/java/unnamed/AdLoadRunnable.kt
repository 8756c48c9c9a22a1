/*
 * Builds an ordered list of placement ids for one ad format and hands it to AppRegistry.preload
 * under that format's label. Each branch first takes built-in default ids; for interstitial and
 * splash, a remote A/B flag picks those defaults. It then appends the remote include list, drops
 * everything on the remote exclude list, and swaps each id for its AdConfig2 replacement when one
 * exists. All four branches follow the same steps and differ only in defaults, config fields and
 * label.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import com.zenvovia.happy.look.ad.config.AllRemotePidListConfig

// Preloads the app's ads of one format, chosen by kind: 2 reward, 3 interstitial, 4 native, 5 splash.
// The library tasks that stood merged under the other kinds are in SdkDeferredTask.
class AdLoadRunnable(val kind: Int) : Runnable {
    override fun run() {
        // Any kind outside 2 to 5 does nothing.
        when (kind) {
            2 -> {
                // The reward default is fixed, so no remote flag changes it.
                val list = arrayListOf("pid_reward_global")
                val config = AllRemotePidListConfig.get()
                // With no remote config, only the default ids are preloaded, after replacement.
                if (config != null) {
                    val rewardIncludePidList = config.rewardIncludePidList
                    if (rewardIncludePidList != null) {
                        // Include ids are appended after the default, so the default keeps
                        // position 0 unless excluded, and an id already present is added a second
                        // time rather than merged.
                        list.addAll(rewardIncludePidList.toList())
                    }
                    val rewardExcludePidList = config.rewardExcludePidList
                    if (rewardExcludePidList != null) {
                        // removeAll drops every copy of each listed id, the default included: with
                        // include [a] and exclude [pid_reward_global, a] the list ends empty, and
                        // preload is still called with it.
                        list.removeAll(rewardExcludePidList.toList())
                    }
                }
                // Replacement runs after exclusion, so exclude lists match the original ids, not
                // the replaced ones; writing back by index keeps order and size, and an id whose
                // replacement is null stays as it was.
                list.forEachIndexed { index, pid ->
                    val resolved = AdConfig2.getReplacedPid(pid)
                    if (resolved != null) {
                        list[index] = resolved
                    }
                }
                Log.d("AdHelper", "get allRewardPidList: local pid list $list")
                Logger.log("AdHelper", "start loadAllRewardAd : $list")
                val context = AppContextHolder.getContext()
                Log.d("AdRewardHelper", "loadAllRewardAd with pid list " + TextUtils.join(",", list))
                AppRegistry.getInstance(context).preload("reward", list)
            }
            3 -> {
                val s = AppLogger.getConfigValue(RemoteConfigKey.AB_Admob_preload_1118)
                // Only the exact value "Enable" selects the single preload id; any other result
                // selects the back and unlock pair.
                val list = if (s == "Enable") {
                    arrayListOf("pid_int_global_preload")
                } else {
                    arrayListOf("pid_int_global_back", "pid_int_global_unlock")
                }
                // From here on the interstitial list goes through the same include, exclude and
                // replace steps as reward.
                val config = AllRemotePidListConfig.get()
                if (config != null) {
                    val intIncludePidList = config.intIncludePidList
                    if (intIncludePidList != null) {
                        list.addAll(intIncludePidList.toList())
                    }
                    val intExcludePidList = config.intExcludePidList
                    if (intExcludePidList != null) {
                        list.removeAll(intExcludePidList.toList())
                    }
                }
                list.forEachIndexed { index, pid ->
                    val resolved = AdConfig2.getReplacedPid(pid)
                    if (resolved != null) {
                        list[index] = resolved
                    }
                }
                Log.d("AdHelper", "get allInterstitialPidList: local pid list $list")
                Logger.log("AdHelper", "start loadAllInterstitialAd :$list")
                AppRegistry.getInstance(AppContextHolder.getContext()).preload("interstitial", list)
            }
            4 -> {
                Logger.log("AdHelper", "start loadAllNativeAd")
                val context = AppContextHolder.getContext()
                // Like reward, the native default does not depend on the A/B flag.
                val list = arrayListOf("pid_native_global")
                val config = AllRemotePidListConfig.get()
                if (config != null) {
                    val nativeIncludePidList = config.nativeIncludePidList
                    if (nativeIncludePidList != null) {
                        list.addAll(nativeIncludePidList.toList())
                    }
                    val nativeExcludePidList = config.nativeExcludePidList
                    if (nativeExcludePidList != null) {
                        list.removeAll(nativeExcludePidList.toList())
                    }
                }
                list.forEachIndexed { index, pid ->
                    val resolved = AdConfig2.getReplacedPid(pid)
                    if (resolved != null) {
                        list[index] = resolved
                    }
                }
                Log.d("AdHelper", "get allNativePidList: local pid list $list")
                Logger.log("AdNativeHelper", "loadAllNativeAd with pid list " + TextUtils.join(",", list))
                AppRegistry.getInstance(context).preload("native", list)
            }
            5 -> {
                val s = AppLogger.getConfigValue(RemoteConfigKey.AB_Admob_preload_1118)
                // Same A/B switch as the interstitial branch: "Enable" swaps the splash default
                // for its preload variant.
                val list = if (s == "Enable") {
                    arrayListOf("pid_splash_global_preload")
                } else {
                    arrayListOf("pid_splash_global")
                }
                val config = AllRemotePidListConfig.get()
                if (config != null) {
                    val splashIncludePidList = config.splashIncludePidList
                    if (splashIncludePidList != null) {
                        list.addAll(splashIncludePidList.toList())
                    }
                    val splashExcludePidList = config.splashExcludePidList
                    if (splashExcludePidList != null) {
                        list.removeAll(splashExcludePidList.toList())
                    }
                }
                list.forEachIndexed { index, pid ->
                    val resolved = AdConfig2.getReplacedPid(pid)
                    if (resolved != null) {
                        list[index] = resolved
                    }
                }
                Logger.log("AdHelper", "start loadAllSplashAd:$list")
                val context = AppContextHolder.getContext()
                Logger.log("AdSplashHelper", "loadAllSplashAd with pid list " + TextUtils.join(",", list))
                AppRegistry.getInstance(context).preload("splash", list)
            }
            else -> {}
        }
    }
}

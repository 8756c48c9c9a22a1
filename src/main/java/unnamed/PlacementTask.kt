/*
 * Reacts to a closed ad placement or sets an analytics user ID, depending on mode. With mode 0,
 * nEvent is compared against three placement names, and a matching one starts an AdLoadRunnable
 * with code 2, 3 or 5. Each load is gated by a remote boolean flag, and the splash load also
 * passes limits read from a JSON config. Any other mode hands nEvent to AppEventsLogger as the
 * user ID.
 */
package unnamed

import android.text.TextUtils
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Runs one of the actions picked by mode, each taking the string nEvent. Modes other than 0 all
 * go to the last branch; Facebook's codeless session check (mode 1) is in CodelessSessionTask.
 */
class PlacementTask : Runnable {
    @JvmField
    val mode: Int

    @JvmField
    val nEvent: String

    constructor(nEvent: String, mode: Int) {
        this.nEvent = nEvent
        this.mode = mode
    }

    override fun run() {
        when (mode) {
            0 -> {
                // These are separate ifs, but nEvent is compared for exact equality with three
                // distinct names, so at most one of the three blocks runs.
                if (TextUtils.equals(nEvent, "reward")) {
                    if (RemoteConfigManager2.getBooleanValue("auto_load_when_close_rv", true)) {
                        val r = AdLoadRunnable(2)
                        // When AppFlags.adLoaded is set, the load runs at once on the calling
                        // thread. Otherwise it is launched on Dispatchers.Default and this method
                        // returns before the load ends.
                        if (AppFlags.adLoaded) r.run() else CoroutineScope(Dispatchers.Default).launch {
                            r.run()
                        }
                    }
                }
                if (TextUtils.equals(nEvent, "interstitial")) {
                    if (RemoteConfigManager2.getBooleanValue("auto_load_when_close_int", true)) {
                        val r = AdLoadRunnable(3)
                        if (AppFlags.adLoaded) r.run() else CoroutineScope(Dispatchers.Default).launch {
                            r.run()
                        }
                    }
                }
                if (TextUtils.equals(nEvent, "splash")) {
                    // The splash block passes false as the flag's fallback, while the reward and
                    // interstitial blocks pass true.
                    if (RemoteConfigManager2.getBooleanValue("auto_load_when_close_splash", false)) {
                        try {
                            var splashEnable = RemoteConfigManager2.getStringValue("unlock_splash_enable")

                            // A null or empty remote value is replaced by the built-in JSON. That
                            // JSON has enable 0, so without a remote value the check below returns
                            // before any splash load.
                            if (TextUtils.isEmpty(splashEnable)) {
                                splashEnable =
                                    "{\"enable\":0,\"bid_enable\":0,\"delay\":10000,\"interval\":6000,\"u_s_show_e_e_p\":2,\"u_s_show_e_e\":2,\"u_s_show_e_d\":3,\"u_s_show_t\":5}"
                            }
                            val careEnable = JSONObject(splashEnable)
                            // optInt gives 0 for a missing key, so JSON without an enable field
                            // also stops here.
                            if (careEnable.optInt("enable") == 0) {
                                Logger.log(
                                    "USShowManager",
                                    "s not enable"
                                )
                                // This return leaves run() itself, so the load at the end of the
                                // block never starts.
                                return
                            }
                            val maxEveryday = careEnable.optInt("u_s_show_e_d")
                            // With u_s_show_e_d at 3, a daily count of 2 continues and a count of
                            // 3 stops. If the key is missing the limit is 0, and any count stops.
                            if (AppUtils5.getDailyInt("u_s_show_e_d") >= maxEveryday) {
                                Logger.log(
                                    "USShowManager",
                                    "s beyond count for ed"
                                )
                                return
                            }
                            val maxTotal = careEnable.optInt("u_s_show_t")
                            // A stored total that was never written reads as 0, so it passes
                            // whenever u_s_show_t is at least 1.
                            if (AppUtils5.getPreferences()
                                    .getInt("u_s_show_t", 0) >= maxTotal
                            ) {
                                Logger.log(
                                    "USShowManager",
                                    "s beyond count for et"
                                )
                                return
                            }
                        } catch (e: Exception) {
                        }
                        // Any exception thrown in the try block, such as a JSON parse failure, is
                        // swallowed and control reaches this load with none of the limits applied.
                        val r = AdLoadRunnable(5)
                        if (AppFlags.adLoaded) r.run() else CoroutineScope(Dispatchers.Default).launch {
                            r.run()
                        }
                    }
                }
            }

            else -> {
                AppEventsLogger.setUserID(nEvent)
            }
        }
    }
}

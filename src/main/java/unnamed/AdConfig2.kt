/*
 * Decides which ad placement ids to use, based on a bundled asset, remote config and a per-process
 * random draw. The object initializer runs once, on first access. It loads an optional test-ad
 * JSON array from the assets, checks for a marker file in the public Downloads directory, and
 * fixes randomPercent for the rest of the process, so AppContextHolder must already hold a context
 * by then. getReplacedPid then parses the remote replacement config once and caches it. It returns
 * a new pid only when that pid resolves to a placement, enough hours have passed since first
 * launch, and randomPercent falls under the configured probability.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Random

import org.json.JSONArray
import org.json.JSONObject

object AdConfig2 {
    /**
     * Stays null while the remote string is empty, so the remote read is retried on every
     * getReplacedPid call until a non-empty value has been parsed.
     */
    var pidReplaceConfig: JSONObject? = null
    var testAdConfig: JSONArray? = null
        private set
    var useTestAd: Boolean = false
        private set
    var hasDebugFile: Boolean = false
        private set
    /**
     * Drawn once per process, so a given run either always passes or always fails a prob check.
     * For example, prob 30 lets the values 0 to 29 through.
     */
    var randomPercent = 0
        private set

    init {
        if (!useTestAd) {
            if (hasFileInAssets("ENV_USE_TEST_AD")) {
                // A malformed asset throws a JSONException, which is not caught here and escapes
                // the object's initialization.
                testAdConfig = JSONArray(fileToString("ENV_USE_TEST_AD"))
                useTestAd = true
            }
        }


        try {
            val downloadDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )
            // If the storage call throws, hasDebugFile keeps its default of false.
            hasDebugFile = File(downloadDir, ".f15559f").exists()
        } catch (ignored: Exception) {

        }
        randomPercent = Random().nextInt(100)
    }

    /**
     * Matches the exact name among the root-level asset entries only, and returns false on any
     * exception.
     */
    private fun hasFileInAssets(str: String?): Boolean {
        try {
            val assetManager = AppContextHolder.getContext().getAssets()
            val assets = assetManager.list("") ?: return false
            for (asset in assets) {
                if (TextUtils.equals(asset, str)) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Adds a newline after every line, including the last one, and returns whatever was read
     * before an IOException.
     */
    private fun fileToString(filename: String): String {
        val assetManager: AssetManager = AppContextHolder.getContext().getAssets()
        val sb = StringBuilder()
        try {
            BufferedReader(InputStreamReader(assetManager.open(filename))).use { bufferedReader ->
                while (true) {
                    val readLine = bufferedReader.readLine() ?: break
                    sb.append(readLine)
                    sb.append("\n")
                }
            }
        } catch (e2: IOException) {
            e2.printStackTrace()
        }
        return sb.toString()
    }

    fun getDetailPid(): String {
        // Returns the test variant only when the remote value equals that exact string, and the
        // normal id otherwise.
        return if ("tp_all_remote_pid_list" == AppLogger.getConfigValue(RemoteConfigKey.E_Mediation_remote_key_1213)) "pid_int_detail_high_tr_test" else  "pid_int_detail_high"
    }

    /**
     * Returns null whenever any condition fails or anything throws, so callers keep their own pid.
     */
    fun getReplacedPid(str: String?): String? {
        try {
            if (pidReplaceConfig == null) {
                val stringValue =
                    RemoteConfigManager2.getStringValue("ad_pid_replace_config")
                if (!TextUtils.isEmpty(stringValue)) {
                    pidReplaceConfig = JSONObject(stringValue)
                }
            }
            val config = pidReplaceConfig
            if (config != null) {
                val optJSONObject = config.optJSONObject(str)
                if (optJSONObject != null) {
                    val optString = optJSONObject.optString("new_pid", "")
                    if (!TextUtils.isEmpty(optString)) {
                        val adHelper = AppRegistry.getInstance(AppContextHolder.getContext())
                        adHelper.ensureInit()
                        val instance: AdConfigManager = AdConfigManager.getInstance((adHelper.context as Context))
                        val c2: PlacementConfig? = instance.placementConfig
                        // Looks the new pid up among the placements by name first, then falls back
                        // to parsing its raw value from the config store.
                        var findByName = c2?.findByName(optString)
                        if (findByName == null) {
                            val configStore = instance.configStore
                            if (configStore != null) {
                                val configValue = configStore.getConfigValue(optString)
                                if (!TextUtils.isEmpty(configValue)) {
                                    findByName = AppHelper.parseMpPlace(configValue!!)
                                }
                            }
                        }
                        if (findByName != null) {
                            // Hours since first launch. A negative value disables the replacement,
                            // and 0 passes at once.
                            val optInt = optJSONObject.optInt("hour", 0).toLong()
                            if (optInt >= 0) {
                                val sharedPreferences: SharedPreferences = AppUtils4.getPreferences()
                                // For example, hour 24 needs 86,400,000 ms. A missing first_launch
                                // reads as 0, so the elapsed time counts from the epoch and the
                                // check passes.
                                if (System.currentTimeMillis() - sharedPreferences.getLong("first_launch", 0L) >= optInt * 3600 * 1000) {
                                    val optInt2 = optJSONObject.optInt("prob", 0)
                                    if (randomPercent < optInt2) {
                                        Log.d("AdHelper", "updatePid: $str -> $optString")
                                        return optString
                                    }
                                    Log.d(
                                        "AdHelper",
                                        "updatePidIfNeeded: not in proportional with $optInt2"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return null
    }

}

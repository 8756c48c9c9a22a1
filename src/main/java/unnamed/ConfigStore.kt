package unnamed

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The ad config's store of named values (AdConfigManager.getConfigValue): a remote config value,
 * else a bundled asset of that name. The app's part that stood merged in LottieAppProvider.
 */
class ConfigStore(private val context: Context) {

    fun getConfigValue(suffixedId: String): String? {
        var source = "none"
        var suffix: String? = ""
        // A preference read failure is ignored, and the suffix stays empty.
        try {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val userSuffix = preferences.getString("pref_remote_suffix", null)
            if (!TextUtils.isEmpty(userSuffix)) {
                suffix = userSuffix
            }
        } catch (ignored: Exception) {
        }
        // Lookup order is the suffixed remote key, then the plain remote key, then a bundled asset
        // named by suffixedId.
        val generatedSuffix2 = RemoteKeys.withSuffix(suffixedId, suffix)
        var ret = getRemoteConfigString(generatedSuffix2)
        // The plain key is retried only when the suffix changed the key, which avoids repeating
        // the same lookup.
        if (TextUtils.isEmpty(ret) && !TextUtils.equals(suffixedId, generatedSuffix2)) {
            ret = getRemoteConfigString(suffixedId)
        }
        if (TextUtils.isEmpty(ret)) {
            ret = AppUtils.readAsset(context, suffixedId)
            if (!TextUtils.isEmpty(ret)) {
                source = "locale"
            }
        } else {
            source = "remote"
        }
        Logger2.log("simple_config", "config[" + source + "] : " + suffixedId
                + " , value : " + ret)
        return ret
    }

    companion object {
        @JvmStatic
        fun getRemoteConfigString(key: String): String? {
            var value: String? = null
            var errMsg: String? = null
            try {
                val remoteConfigClazz = FirebaseRemoteConfig::class.java
                // Both Exception and Error are caught, so any failure to reach or call remote
                // config returns null and is logged.
                val devGetter = remoteConfigClazz.getMethod("getInstance")
                val instance = devGetter.invoke(null)
                val valueGetter = remoteConfigClazz.getMethod("getString", String::class.java)
                value = valueGetter.invoke(instance, key) as String?
            } catch (e: Exception) {
                errMsg = e.toString()
            } catch (e: Error) {
                errMsg = e.toString()
            }

            if (!TextUtils.isEmpty(errMsg)) {
                Logger2.log("simple_config", "get config error : $errMsg")
            }
            return value
        }
    }
}

package com.zenvovia.happy.look.ad.config

import android.text.TextUtils
import com.google.gson.Gson
import unnamed.RemoteConfigManager2

/**
 * The remote lists of ad pids that AdLoadRunnable adds to (include) or drops from (exclude) each
 * format's default pids before preloading.
 */
class AllRemotePidListConfig {
    var rewardIncludePidList: List<String>? = null
    var rewardExcludePidList: List<String>? = null
    var intIncludePidList: List<String>? = null
    var intExcludePidList: List<String>? = null
    var nativeIncludePidList: List<String>? = null
    var nativeExcludePidList: List<String>? = null
    var splashIncludePidList: List<String>? = null
    var splashExcludePidList: List<String>? = null

    companion object {
        /** The config of the remote key all_remote_pid_list; null when it is unset or not valid JSON. */
        @JvmStatic
        fun get(): AllRemotePidListConfig? {
            val json = RemoteConfigManager2.getStringValue("all_remote_pid_list")
            if (TextUtils.isEmpty(json)) return null
            return try {
                Gson().fromJson(json, AllRemotePidListConfig::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}

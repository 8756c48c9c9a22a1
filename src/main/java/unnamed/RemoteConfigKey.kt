/*
 * Names the remote-config A/B keys as shared constants, each wrapping its key string.
 */
package unnamed

/** An A/B-test key of the remote config; its variant is kept between launches (AppLogger). */
class RemoteConfigKey(val key: String) {
    companion object {
        val AB_Admob_preload_1118 = RemoteConfigKey("AB_Admob_preload_1118")
        val Episode_1_Ads_EXP_1204 = RemoteConfigKey("Episode_1_Ads_EXP_1204")
        val E_Mediation_remote_key_1213 = RemoteConfigKey("E_Mediation_remote_key_1213")
        val premium_content_0324 = RemoteConfigKey("premium_content_0324")
        val AB_Recom_Collect_0919 = RemoteConfigKey("AB_Recom_Collect_0919")
        val AB_Optimization_home_info_1014 = RemoteConfigKey("AB_Optimization_home_info_1014")

        /**
         * Holds four of the six declared keys. AB_Recom_Collect_0919 and
         * AB_Optimization_home_info_1014 are not in it, so code that walks all does not see them.
         */
        val all = listOf(AB_Admob_preload_1118, Episode_1_Ads_EXP_1204, E_Mediation_remote_key_1213, premium_content_0324)
    }
}

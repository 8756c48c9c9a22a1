/*
 * Holds the string keys, flag values, interaction type codes and on-screen tip strings used by the
 * ad exchange code, plus a nested group of keys for locally stored settings such as consent state,
 * device identifiers and usage timers. Every member is static, and only SPU_NAME is built from
 * another value.
 */
package com.tp.ads.adx;

public class AdxConstants {
    /**
     * Not final, so it can be reassigned, but SPU_NAME below is built from it only once, when the
     * class loads.
     */
    public static String RESOURCE_HEAD = "inner";
    /**
     * Always "inner_sdk", because it is computed at class initialization; a later change to
     * RESOURCE_HEAD leaves it unchanged.
     */
    public static final String SPU_NAME = RESOURCE_HEAD + "_sdk";

    /**
     * The value stored under this key is one of the two strings below, kept as text rather than as
     * a number.
     */
    public static final String VIDEO_MUTE = "video_mute";
    public static final String VIDEO_MUTE_YES = "1";   //静音播放
    public static final String VIDEO_MUTE_NO = "2";    //非静音

    public static final String TPX = "tpx";

    public static final String KEY_NETWORK_NAME = "name";
    public static final String AD_PLACEMENT_ID = "placementId";
    public static final String IS_CLOSABLE = "is_closable";
    public static final String DOWNLOAD_IMG = "need_down_load_img";

    public static final String KEY_SKIP_TIME = "skip_time";
    public static final String IS_TEMPLATE_RENDERING = "is_template_rendering";  //是否为模板渲染
    public static final String EV_OS_ANDROID = "1";

    /**
     * These are bare scheme names, with no colon or slashes.
     */
    public static final String HTTP = "http";
    public static final String HTTPS = "https";
    public static final String INTENT_SCHEME = "intent";

    public static final String ADX_PROVICY_ICON = "adx_provicy_icon";  //隐私条款的icon

    public static final String KEY_OPEN_NEED_ADX_PAYLOAD = "need_adx_payload";//是否需要payload
    public static final String KEY_WXAPPID = "wxAppId"; //app对应的微信appid
    public static final String ADX_PAYLOAD = "ADX-Payload";

    public static final String ADX_SPLASH_ORIENTATION = "ADX-Splash-Orientation"; //开屏广告方向

    public static final String ADX_PAYLOAD_START_TIME = "ADX-Payload_Start_time";

    public static final String ADSIZE_INFO_X = "ad_size_info_x";
    public static final String ADSIZE_INFO_Y = "ad_size_info_y";

    public static final String ADX_CLICK_FULLSCREEN = "ad_click_fullscreen";


    /**
     * Codes 2 to 6 name the interaction kinds; no constant here uses code 1 or any value above 6.
     */
    public static final int INTERACT_TYPE_DOWNLOAD = 3;
    public static final int INTERACT_TYPE_DEEPLINK = 4;
    public static final int INTERACT_TYPE_WECHAT = 5;
    public static final int INTERACT_TYPE_SCHEME = 6;
    //普通跳转
    public static final int INTERACT_TYPE_LANDINGPAGE = 2;


    /**
     * Chinese UI text meaning "watch", "skip" and "seconds to earn the reward"; the last one
     * starts with the unit, so a seconds count is meant to be placed before it.
     */
    public static final String TIPS_WATCH = "观看";
    public static final String TIPS_SKIP = "跳过";
    public static final String TIPS_REWARD_TIME_OVER = "秒即可获得奖励";


    /**
     * Fixed English error messages for adapter setup and show failures.
     */
    public static final String ADAPTER_CONFIGURATION_ERROR = "Native Network or Custom Event adapter was configured incorrectly.";
    public static final String SHOW_FAILED = "Didn't find valid adv.Show Failed";

    /**
     * Static nested holder, referenced as AdxConstants.SPUKEY, that groups keys for persisted
     * preferences apart from the ad request keys above.
     */
    public static class SPUKEY {
        public static final String KEY_DISCARDCONF = "discardconf";
        public static final String KEY_IS_CHILD = "isCOPPAAgeRestrictedUser";
        public static final String KEY_GDPR_CHILD = "gdpr_child";//gdpr状态
        public static final String KEY_OPEN_PERSIONALIZEDAD = "open_personalized";//定向广告状态
        public static final String KEY_PRIVACY_USERAGREE = "privacy_useragree";//隐私协议
        public static final String KEY_ISFIRST = "isFirst";
        public static final String KEY_GAID = "gaid";
        public static final String KEY_OAID = "oaid";
        public static final String KEY_GAIDM = "gaidM";
        public static final String KEY_OAIDM = "oaidM";
        public static final String KEY_UID = "uid";
        public static final String KEY_AUTH_UID = "auth_uid";
        public static final String KEY_CCPA = "CCPA";//CCPA隐私状态
        public static final String IS_CA = "ca";//CCPA地区
        public static final String SPU_UPLOAD_DATA_LEVEL = "UPLOAD_DATA_LEVEL";
        public static final String KEY_CRASH_MESSAGE = "crash_message";

        // IABTCF
        public static final String IABTCF_TCSTRING = "IABTCF_TCString";
        /**
         * These keys match the names defined by the IAB Transparency and Consent Framework for
         * storing consent data.
         */
        public static final String IABTCF_GDPRAPPLIES = "IABTCF_gdprApplies";
        public static final String IABTCF_PURPOSECONSENTS = "IABTCF_PurposeConsents";
        public static final String IABTCF_PURPOSELEGITIMATE = "IABTCF_PurposeLegitimateInterests";
        public static final String IABTCF_VENDORCONSENTS = "IABTCF_VendorConsents";
        public static final String IABTCF_ADDTLCONSENT = "IABTCF_AddtlConsent";

        public static final String IS_UE = "ue";//是否是欧盟
        public static final String IS_BR = "br";//是否是巴西
        public static final String KEY_FIRST_SHOW_GDPR = "isFirst_show_gdpr";



        /**
         * Keys for stored usage-time values; the full and simplified requests each get their own
         * key beside the general one.
         */
        public static final String KEY_USED_TIME_REQUEST = "usetime_request";
        public static final String KEY_USED_TIME_SIMPLIFYREQUEST = "usetime_simplify_request";
        public static final String KEY_USED_TIME = "usetime";   //使用时间
        public static final String KEY_POOL_CORE_SIZE = "pool_core_size";//线程数
    }

}

// Stand-in for the TaurusX SDK (com.taurusx.tax, not served): only the calls the project's adapters
// make. Init succeeds at once; the privacy settings and channel are kept; a load reports a loaded ad
// (on the main thread, after the caller has set its listener), or, while failWith is set (a test
// sets it), an error with that message; a shown full-screen ad reports shown, (rewarded) the reward,
// then closed; a banner or native media view is a plain grey view with the word "Ad".
package com.taurusx.tax.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class TaurusXAds {
    private static boolean initialized;
    static final Map<String, Object> SETTINGS = new HashMap<>();

    /** When set, every load fails with this message. */
    public static String failWith;

    private TaurusXAds() {
    }

    public static void init(Context context, String appId) {
        SETTINGS.put("app_id", appId);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static void setGDPRDataCollection(int value) {
        SETTINGS.put("gdpr", value);
    }

    public static void setCCPADoNotSell(int value) {
        SETTINGS.put("ccpa", value);
    }

    public static void setCOPPAIsAgeRestrictedUser(int value) {
        SETTINGS.put("coppa", value);
    }

    public static void setChannel(String channel) {
        SETTINGS.put("channel", channel);
    }
}

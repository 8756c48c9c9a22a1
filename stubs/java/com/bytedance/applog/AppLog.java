// Stand-in for ByteDance's AppLog (com.bytedance.applog, shipped with the Pangle SDK, not served):
// only the calls the app makes. Nothing is sent anywhere; the header fields are only kept in memory.
package com.bytedance.applog;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public final class AppLog {
    private static final Map<String, Object> HEADER = new HashMap<>();

    private AppLog() {
    }

    /** Extra fields that later event reports carry in their header. */
    public static synchronized void setHeaderInfo(Map<String, Object> info) {
        if (info != null) {
            HEADER.putAll(info);
        }
    }

    /** Reports one event; the stand-in drops it. */
    public static void onEventV3(String event, JSONObject params) {
    }
}

// Stand-in for the TradPlus SDK's public API (com.tradplus.ads, not served): only what the app's
// TradPlus listeners and provider call.
// What the stand-in's formats share: a load ends on the main thread with a filled ad (network
// "tradplus", eCPM 1.0), or, while failWith is set (a test sets it), with an error.
package com.tradplus.ads.open;

import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public final class TPStandIn {
    /** When set, every load fails with this message. */
    public static String failWith;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TPStandIn() {
    }

    public interface LoadEnd {
        void loaded(TPAdInfo info);

        void failed(TPAdError error);
    }

    public static void load(String adUnitId, LoadEnd end) {
        HANDLER.post(() -> {
            if (failWith != null) {
                end.failed(new TPAdError(1001, failWith));
            } else {
                end.loaded(info(adUnitId, null));
            }
        });
    }

    public static TPAdInfo info(String adUnitId, String sceneId) {
        TPAdInfo info = new TPAdInfo();
        info.tpAdUnitId = adUnitId;
        info.adSourceId = "tradplus-" + adUnitId;
        info.adSourceName = "tradplus";
        info.ecpm = "1.0";
        info.sceneId = sceneId;
        info.rewardNumber = 1;
        return info;
    }
}

package com.tradplus.ads.taurusx;

import android.content.Context;
import android.text.TextUtils;

import com.taurusx.tax.api.TaurusXAds;
import com.tradplus.ads.base.adapter.TPInitMediation;

import java.util.Map;

import unnamed.HashCombiner;

/**
 * Starts the TaurusX SDK for the TaurusX adapters of TradPlus, once, with the app id of the
 * network's server config ("appId"); each adapter's load waits on it.
 */
public class TaurusxInitManager extends TPInitMediation {
    private static TaurusxInitManager sInstance;

    public static synchronized TaurusxInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new TaurusxInitManager();
        }
        return sInstance;
    }

    @Override
    public void initSDK(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra, InitCallback callback) {
        if (TaurusXAds.isInitialized()) {
            callback.onSuccess();
            return;
        }
        String appId = serverExtra != null ? serverExtra.get("appId") : null;
        if (TextUtils.isEmpty(appId)) {
            callback.onFailed("", "appId is empty");
            return;
        }
        TaurusXAds.init(context, appId);
        setInitState("1");
        callback.onSuccess();
    }
}

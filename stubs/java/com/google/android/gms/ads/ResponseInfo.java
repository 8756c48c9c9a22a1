// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-api, not served): only the members the app calls.
package com.google.android.gms.ads;

public final class ResponseInfo {
    static final ResponseInfo STAND_IN = new ResponseInfo();
    public static final ResponseInfo STAND_IN_INFO = STAND_IN;

    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return new AdapterResponseInfo(); }
}

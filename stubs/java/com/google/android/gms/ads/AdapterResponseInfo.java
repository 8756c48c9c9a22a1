// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-api, not served): only the members the app calls.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    public String getAdSourceInstanceId() { return "stand-in"; }

    public String getAdSourceInstanceName() { return "stand-in"; }

    public String getAdSourceId() { return "stand-in"; }

    public String getAdSourceName() { return "stand-in"; }

    public String getAdapterClassName() { return "com.google.ads.mediation.admob.AdMobAdapter"; }
}

// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-api, not served): only the members the app calls.
package com.google.android.gms.ads;

/** What a full-screen format's load reports: the stand-in always loads. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}

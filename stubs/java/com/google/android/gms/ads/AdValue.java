// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-api, not served): only the members the app calls.
package com.google.android.gms.ads;

/** What an impression earned; the stand-in earns nothing. */
public final class AdValue {
    public long getValueMicros() { return 0L; }

    public String getCurrencyCode() { return "USD"; }

    public int getPrecisionType() { return 0; }
}

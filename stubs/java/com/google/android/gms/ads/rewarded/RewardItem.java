// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-api, not served): only the members the app calls.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    public int getAmount() { return 1; }

    public String getType() { return "reward"; }
}

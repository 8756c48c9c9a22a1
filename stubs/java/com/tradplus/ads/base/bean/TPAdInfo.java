// Stand-in for the TradPlus SDK's public API (com.tradplus.ads, not served): only what the app's
// TradPlus listeners and provider call.
// What a TradPlus callback tells of the ad: the network that filled it, its eCPM (USD per
// thousand), the scene it was shown in and, for a reward, the amount.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String tpAdUnitId;
    public String adSourceId;
    public String adSourceName;
    public String ecpm;
    public String sceneId;
    public int rewardNumber;
}

// Stand-in for the TaurusX SDK's bidding tokens (not served): a token names its ad unit.
package com.taurusx.tax.api;

public final class BidManager {
    private static final BidManager INSTANCE = new BidManager();

    public static BidManager getInstance() {
        return INSTANCE;
    }

    public void getToken(String adUnitId, OnTaurusXTokenListener listener) {
        if (listener != null) {
            listener.getToken("token-" + adUnitId);
        }
    }
}

// Stand-in for the TaurusX SDK's bidding token listener (not served).
package com.taurusx.tax.api;

public interface OnTaurusXTokenListener {
    void getToken(String token);
}

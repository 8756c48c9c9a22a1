// Stand-in for the TaurusX SDK's error (not served).
package com.taurusx.tax.api;

public final class TaurusXAdError {
    private final int code;
    private final String message;

    public TaurusXAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

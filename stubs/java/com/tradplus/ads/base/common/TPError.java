// Stand-in for TradPlus's adapter API (com.tradplus.ads.base, not served): only what the project's
// TaurusX adapters for TradPlus call or override.
package com.tradplus.ads.base.common;

public class TPError {
    private final String title;
    private String errorCode;
    private String errorMessage;

    public TPError(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

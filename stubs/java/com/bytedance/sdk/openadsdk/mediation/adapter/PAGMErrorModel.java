// Stand-in for Pangle's mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, in the
// Pangle SDK, not served): only what the project's TaurusX adapter calls or overrides.
package com.bytedance.sdk.openadsdk.mediation.adapter;

public class PAGMErrorModel {
    private final int errorCode;
    private final String errorMessage;

    public PAGMErrorModel(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

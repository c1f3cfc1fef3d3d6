/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): a successful login answer. */
package com.kwai.auth.common;

public class InternalResponse {
    private final String state;
    private final String code;
    private final String errorMsg;

    public InternalResponse(String state, String code, String errorMsg) {
        this.state = state;
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public String getState() {
        return state;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

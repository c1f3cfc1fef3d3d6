/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the Kuaishou app's answer to a request. */
package com.kwai.opensdk.sdk.model.base;

public class BaseResp {
    public int errorCode;
    public String errorMsg;
}

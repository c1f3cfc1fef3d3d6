/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): what every answer from Douyin carries. */
package com.bytedance.sdk.open.aweme.common.model;

public class BaseResp {
    public int errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return errorCode == 0;
    }
}

/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): what every request carries. */
package com.kwai.opensdk.sdk.model.base;

public class BaseReq {
    public String sessionId;
    public String transaction;
    private String[] platformArray;

    public String[] getPlatformArray() {
        return platformArray;
    }

    public void setPlatformArray(String[] platformArray) {
        this.platformArray = platformArray;
    }
}

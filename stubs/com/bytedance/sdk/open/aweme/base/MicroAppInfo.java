/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): the mini app linked to a share or a capture. */
package com.bytedance.sdk.open.aweme.base;

public class MicroAppInfo {
    private String appTitle;
    private String description;
    private String appId;
    private String appUrl;

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}

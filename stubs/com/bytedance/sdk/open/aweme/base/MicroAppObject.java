/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): a mini app shared to contacts. */
package com.bytedance.sdk.open.aweme.base;

public class MicroAppObject {
    public String appId;
    public String title;
    public String imageId;
    public String path;
    public String query;
}

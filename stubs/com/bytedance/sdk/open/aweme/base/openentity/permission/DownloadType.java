/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): whether others may download the post. */
package com.bytedance.sdk.open.aweme.base.openentity.permission;

public enum DownloadType {
    AllowDownload, DenyDownload
}

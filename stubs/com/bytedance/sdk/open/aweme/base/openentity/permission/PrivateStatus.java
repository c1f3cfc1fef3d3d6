/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): who may see the post. */
package com.bytedance.sdk.open.aweme.base.openentity.permission;

public enum PrivateStatus {
    Public, Private, Friends
}

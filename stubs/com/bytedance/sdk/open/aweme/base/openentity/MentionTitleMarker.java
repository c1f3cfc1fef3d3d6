/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): a mention in the title. */
package com.bytedance.sdk.open.aweme.base.openentity;

public class MentionTitleMarker {
    public String openId;
    public int start;
}

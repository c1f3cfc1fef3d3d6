/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): a mention sticker. */
package com.bytedance.sdk.open.aweme.base.openentity;

public class MentionSticker {
    public String openId;
}

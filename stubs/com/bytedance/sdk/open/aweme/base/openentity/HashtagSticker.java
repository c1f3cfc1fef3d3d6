/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): a hashtag sticker. */
package com.bytedance.sdk.open.aweme.base.openentity;

public class HashtagSticker {
    public String name;
}

/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): a hashtag in the title. */
package com.bytedance.sdk.open.aweme.base.openentity;

public class HashtagTitleMarker {
    public String name;
    public int start;
}

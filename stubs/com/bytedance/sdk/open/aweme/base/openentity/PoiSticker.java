/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): a place sticker. */
package com.bytedance.sdk.open.aweme.base.openentity;

public class PoiSticker {
    public String poiId;
}

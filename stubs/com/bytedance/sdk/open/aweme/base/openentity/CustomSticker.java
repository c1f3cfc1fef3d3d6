/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): an image sticker with its timing and placement. */
package com.bytedance.sdk.open.aweme.base.openentity;

public class CustomSticker {
    public String path;
    public int startTime;
    public int endTime;
    public float normalizedSizeX;
    public float normalizedSizeY;
    public float scale;
    public float rotate;
    public float offsetX;
    public float offsetY;
}

/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): the music to add to a share. */
package com.bytedance.sdk.open.aweme.base;

public class MusicParamObject {
    public String musicId;
    public int start;
}

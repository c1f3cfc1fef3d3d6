/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): the media of a request (an image, video, mix or mini app object). */
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public Object mMediaObject;

    public MediaContent() {
    }

    public MediaContent(Object mediaObject) {
        this.mMediaObject = mediaObject;
    }
}

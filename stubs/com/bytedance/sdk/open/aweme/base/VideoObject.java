/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): videos to share, as paths or content URIs. */
package com.bytedance.sdk.open.aweme.base;

public class VideoObject {
    public java.util.ArrayList<String> mVideoPaths;
}

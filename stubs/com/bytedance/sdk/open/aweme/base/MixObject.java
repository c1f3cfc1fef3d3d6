/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): images and videos to share together, as paths or content URIs. */
package com.bytedance.sdk.open.aweme.base;

public class MixObject {
    public java.util.ArrayList<String> mMediaPaths;
}

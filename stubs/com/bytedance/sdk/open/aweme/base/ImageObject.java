/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): images to share, as paths or content URIs. */
package com.bytedance.sdk.open.aweme.base;

public class ImageObject {
    public java.util.ArrayList<String> mImagePaths;
}

/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): the title of a share with its hashtag and mention markers. */
package com.bytedance.sdk.open.aweme.base;

public class TitleObject {
    public String title;
    public String shortTitle;
    public final java.util.ArrayList<Object> markers = new java.util.ArrayList<>();

    public void addMarker(Object marker) {
        markers.add(marker);
    }
}

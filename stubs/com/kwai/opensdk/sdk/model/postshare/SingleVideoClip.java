/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the request to clip one video. */
package com.kwai.opensdk.sdk.model.postshare;

public class SingleVideoClip {
    public static class Req extends PostShareReq {
    }
}

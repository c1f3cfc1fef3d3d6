/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the request to clip pictures and videos together. */
package com.kwai.opensdk.sdk.model.postshare;

public class MultiMediaClip {
    public static class Req extends PostShareReq {
    }
}

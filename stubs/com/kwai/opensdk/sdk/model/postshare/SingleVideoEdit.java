/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the request to edit one video. */
package com.kwai.opensdk.sdk.model.postshare;

public class SingleVideoEdit {
    public static class Req extends PostShareReq {
    }
}

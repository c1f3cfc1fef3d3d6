/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the request to publish one video. */
package com.kwai.opensdk.sdk.model.postshare;

public class SingleVideoPublish {
    public static class Req extends PostShareReq {
    }
}

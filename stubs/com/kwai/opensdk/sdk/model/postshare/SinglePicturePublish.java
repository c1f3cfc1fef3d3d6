/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the request to publish one picture. */
package com.kwai.opensdk.sdk.model.postshare;

public class SinglePicturePublish {
    public static class Req extends PostShareReq {
    }
}

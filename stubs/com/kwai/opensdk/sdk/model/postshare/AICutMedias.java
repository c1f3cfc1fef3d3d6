/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the request to cut media automatically. */
package com.kwai.opensdk.sdk.model.postshare;

public class AICutMedias {
    public static class Req extends PostShareReq {
    }
}

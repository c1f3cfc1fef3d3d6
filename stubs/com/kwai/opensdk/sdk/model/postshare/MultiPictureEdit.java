/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the request to edit several pictures. */
package com.kwai.opensdk.sdk.model.postshare;

public class MultiPictureEdit {
    public static class Req extends PostShareReq {
    }
}

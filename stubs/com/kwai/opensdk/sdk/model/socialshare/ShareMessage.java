/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the request to share a card. */
package com.kwai.opensdk.sdk.model.socialshare;

import com.kwai.opensdk.sdk.model.base.BaseReq;

public class ShareMessage {
    public static class Req extends BaseReq {
        public KwaiMediaMessage message;
    }
}

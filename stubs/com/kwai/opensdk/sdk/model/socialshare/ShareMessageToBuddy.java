/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the request to share a card to one friend. */
package com.kwai.opensdk.sdk.model.socialshare;

import com.kwai.opensdk.sdk.model.base.BaseReq;

public class ShareMessageToBuddy {
    public static class Req extends BaseReq {
        public String openId;
        public String targetOpenId;
        public KwaiMediaMessage message;
    }
}

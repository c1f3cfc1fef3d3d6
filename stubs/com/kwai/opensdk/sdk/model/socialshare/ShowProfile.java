/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the request to open a user's profile. */
package com.kwai.opensdk.sdk.model.socialshare;

import com.kwai.opensdk.sdk.model.base.BaseReq;

public class ShowProfile {
    public static class Req extends BaseReq {
        public String targetOpenId;
    }
}

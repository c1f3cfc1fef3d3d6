/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): the login request and its answer. */
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static class Request extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Response extends BaseResp {
        public String state;
        public String authCode;
        public String grantedPermissions;
    }
}

/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): the request that shares to contacts, and its answer. */
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;

public class ShareToContact {
    public static class Request extends BaseReq {
        public ContactHtmlObject htmlObject;
        public MediaContent mMediaContent;
        public String mState;
    }

    public static class Response extends BaseResp {
        public String mState;
    }
}

/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): the request that opens the capture page, and its answer. */
package com.bytedance.sdk.open.douyin.model;

import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import java.util.ArrayList;

public class OpenRecord {
    public static class Request extends BaseReq {
        public String mState;
        public ArrayList<String> mHashTagList;
        public MicroAppInfo mMicroAppInfo;
        public ShareParam shareParam;
    }

    public static class Response extends BaseResp {
        public String state;
    }
}

/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): the share request and its answer. */
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import java.util.ArrayList;

public class Share {
    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
        public boolean shareToPublish;
        public ArrayList<String> mHashTagList;
        public MicroAppInfo mMicroAppInfo;
        public String mState;
        public String feature;
        public boolean newShare;
        public ShareParam shareParam;
        public int shareToType;
    }

    public static class Response extends BaseResp {
        public String state;
    }
}

/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): what every media post request carries. */
package com.kwai.opensdk.sdk.model.postshare;

import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.postshare.plc.MiniProgramPlcBindInfo;

public class PostShareReq extends BaseReq {
    public PostShareMediaInfo mediaInfo;
    public MiniProgramPlcBindInfo mPlcBindInfo;
}

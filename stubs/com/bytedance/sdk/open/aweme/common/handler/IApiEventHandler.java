/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): takes what DouYinOpenApi.handleIntent reads from an Intent. */
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onResp(BaseResp resp);

    /** The Intent held no answer from Douyin. */
    void onErrorIntent(Intent intent);
}

/*
 * Receives Douyin's answer to a request. onCreate passes the launching Intent to the Douyin SDK,
 * with this activity as the handler, and then finishes. A parsed response goes to
 * ShortvideoplatformModule.onResponse, and an Intent without answer data goes to
 * ShortvideoplatformModule.inDouyin.
 */
package com.velverex.uniplugin_shortvideoplatform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;

/**
 * Named as callerLocalEntry in every Douyin request: Douyin starts it with its answer.
 */
public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DouYinOpenApiFactory.create(this).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        ShortvideoplatformModule.onResponse(resp);
    }

    //没有回调数据，从抖音返回
    @Override
    public void onErrorIntent(Intent intent) {
        ShortvideoplatformModule.inDouyin();
    }
}

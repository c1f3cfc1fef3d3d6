/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the share API. */
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;

import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;

public interface IKwaiOpenAPI {
    void setOpenSdkConfig(OpenSdkConfig config);

    String getOpenAPISessionId();

    boolean isAppSupportUri(Context context, BaseReq req);

    boolean isAppSupportEditMultiPicture(Context context, BaseReq req);

    boolean sendReq(BaseReq req, Activity activity);

    void addKwaiAPIEventListerer(IKwaiAPIEventListener listener);

    void removeKwaiAPIEventListerer();
}

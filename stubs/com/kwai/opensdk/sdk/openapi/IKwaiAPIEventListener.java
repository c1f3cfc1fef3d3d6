/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): takes the Kuaishou app's answers. */
package com.kwai.opensdk.sdk.openapi;

import com.kwai.opensdk.sdk.model.base.BaseResp;

public interface IKwaiAPIEventListener {
    void onRespResult(BaseResp resp);
}

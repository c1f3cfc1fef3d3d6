/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): takes the answer to a login request. */
package com.kwai.auth;

import com.kwai.auth.common.InternalResponse;

public interface ILoginListener {
    void onSuccess(InternalResponse response);

    void onFailed(String state, int errorCode, String errorMsg);

    void onCancel();
}

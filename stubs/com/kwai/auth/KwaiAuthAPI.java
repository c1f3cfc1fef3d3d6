/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): sends the login
 * request to the Kuaishou app as an Intent started from the activity; the app answers through
 * KwaiEntryActivity, and the answer reaches the listener of the last request. */
package com.kwai.auth;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.kwai.opensdk.sdk.openapi.KwaiEntryActivity;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.kwai.opensdk.sdk.utils.AppPackageUtil;

public class KwaiAuthAPI {
    public static final String ACTION_LOGIN = "com.kwai.auth.LOGIN";
    /** The type of a login request and of its answer. */
    public static final String TYPE_LOGIN = "login";
    /** Extras of a login answer, beside the error code and message of KwaiOpenAPI. */
    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_CODE = "code";
    /** Error codes of a login answer: any other code is a failure. */
    public static final int SUCCESS = 1;
    public static final int CANCEL = -1;

    private static final KwaiAuthAPI INSTANCE = new KwaiAuthAPI();

    private ILoginListener listener;

    public static KwaiAuthAPI getInstance() {
        return INSTANCE;
    }

    public boolean sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        String packageName = AppPackageUtil.getInstalledPackage(activity, request.getPlatformArray());
        if (packageName == null) {
            return false;
        }
        this.listener = listener;
        activity.startActivity(new Intent(ACTION_LOGIN).setPackage(packageName)
                .putExtra(KwaiEntryActivity.EXTRA_TYPE, TYPE_LOGIN)
                .putExtra(KwaiOpenAPI.EXTRA_CALLER_PACKAGE, activity.getPackageName())
                .putExtra(KwaiOpenAPI.EXTRA_CALLER_ENTRY, KwaiEntryActivity.class.getName())
                .putExtra(KwaiOpenAPI.EXTRA_REQUEST, JSON.toJSONString(request)));
        return true;
    }

    /** Hands the login answer in the Intent to the listener of the last request, once. */
    public void handleResponse(Intent intent) {
        ILoginListener current = listener;
        listener = null;
        if (current == null) {
            return;
        }
        int errorCode = intent.getIntExtra(KwaiOpenAPI.EXTRA_ERROR_CODE, 0);
        String state = intent.getStringExtra(EXTRA_STATE);
        String errorMsg = intent.getStringExtra(KwaiOpenAPI.EXTRA_ERROR_MSG);
        if (errorCode == SUCCESS) {
            current.onSuccess(new InternalResponse(state, intent.getStringExtra(EXTRA_CODE), errorMsg));
        } else if (errorCode == CANCEL) {
            current.onCancel();
        } else {
            current.onFailed(state, errorCode, errorMsg);
        }
    }
}

/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): sends each
 * request to the Kuaishou app as an Intent started from the activity, or, with no Kuaishou app
 * installed and the set-up asking for it, opens the app store's page of the first platform's app;
 * the app answers through KwaiEntryActivity, and the answer reaches the listeners of the API whose
 * session id it names. */
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.utils.AppPackageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class KwaiOpenAPI implements IKwaiOpenAPI {
    public static final String ACTION_SEND_REQ = "com.kwai.opensdk.SEND_REQ";
    /** Extras of a request: the caller's package, the activity to answer to and the request as JSON. */
    public static final String EXTRA_CALLER_PACKAGE = "callerPackage";
    public static final String EXTRA_CALLER_ENTRY = "callerEntry";
    public static final String EXTRA_REQUEST = "request";
    /** Extras of an answer. */
    public static final String EXTRA_SESSION_ID = "sessionId";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_ERROR_MSG = "errorMsg";

    private static final Map<String, KwaiOpenAPI> LISTENING = new HashMap<>();

    private final String sessionId = UUID.randomUUID().toString();
    private final List<IKwaiAPIEventListener> listeners = new ArrayList<>();
    private OpenSdkConfig config = new OpenSdkConfig.Builder().build();

    public KwaiOpenAPI(Context context) {
    }

    @Override
    public void setOpenSdkConfig(OpenSdkConfig config) {
        this.config = config;
    }

    @Override
    public String getOpenAPISessionId() {
        return sessionId;
    }

    @Override
    public boolean isAppSupportUri(Context context, BaseReq req) {
        return AppPackageUtil.getInstalledPackage(context, req.getPlatformArray()) != null;
    }

    @Override
    public boolean isAppSupportEditMultiPicture(Context context, BaseReq req) {
        return AppPackageUtil.getInstalledPackage(context, req.getPlatformArray()) != null;
    }

    @Override
    public boolean sendReq(BaseReq req, Activity activity) {
        String packageName = AppPackageUtil.getInstalledPackage(activity, req.getPlatformArray());
        if (packageName == null) {
            String[] platforms = req.getPlatformArray();
            String storePackage = platforms == null || platforms.length == 0 ? null : AppPackageUtil.getPackage(platforms[0]);
            if (config.isGoToMargetAppNotInstall() && storePackage != null) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + storePackage)));
            }
            return false;
        }
        Intent intent = new Intent(ACTION_SEND_REQ).setPackage(packageName)
                .putExtra(EXTRA_CALLER_PACKAGE, activity.getPackageName())
                .putExtra(EXTRA_CALLER_ENTRY, KwaiEntryActivity.class.getName())
                .putExtra(EXTRA_REQUEST, JSON.toJSONString(req));
        if (config.isSetNewTaskFlag()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (config.isSetClearTaskFlag()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
        return true;
    }

    @Override
    public void addKwaiAPIEventListerer(IKwaiAPIEventListener listener) {
        listeners.add(listener);
        LISTENING.put(sessionId, this);
    }

    @Override
    public void removeKwaiAPIEventListerer() {
        listeners.clear();
        LISTENING.remove(sessionId);
    }

    /** Hands the answer in the Intent to the listeners of the API with its session id. */
    static void handleResponse(Intent intent) {
        KwaiOpenAPI api = LISTENING.get(intent.getStringExtra(EXTRA_SESSION_ID));
        if (api == null) {
            return;
        }
        BaseResp resp = new BaseResp();
        resp.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        resp.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
        for (IKwaiAPIEventListener listener : new ArrayList<>(api.listeners)) {
            listener.onRespResult(resp);
        }
    }
}

/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): sends each request
 * to the Douyin app as an Intent started from the activity, and reads Douyin's answer back from the
 * Intent that Douyin starts the request's callerLocalEntry with. */
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

import java.util.Map;
import java.util.TreeMap;

public class DouYinOpenApi {
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    /** The request's action is this prefix plus its type; the answer names the same type. */
    public static final String ACTION_PREFIX = "com.bytedance.sdk.open.douyin.";
    public static final String TYPE_AUTHORIZE = "authorize";
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_SHARE_TO_CONTACTS = "shareToContacts";
    public static final String TYPE_OPEN_RECORD = "openRecord";
    /** Extras of a request: its type, the caller's package and the request itself as JSON. */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CALLER_PACKAGE = "callerPackage";
    public static final String EXTRA_REQUEST = "request";
    /** Extras of an answer, beside its type. */
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_ERROR_MSG = "errorMsg";
    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_AUTH_CODE = "authCode";
    public static final String EXTRA_GRANTED_PERMISSIONS = "grantedPermissions";

    private static final ValueFilter BUNDLE_AS_MAP = (object, name, value) -> {
        if (!(value instanceof Bundle)) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        for (String key : ((Bundle) value).keySet()) {
            map.put(key, ((Bundle) value).get(key));
        }
        return map;
    };

    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean authorize(Authorization.Request request) {
        return send(TYPE_AUTHORIZE, request);
    }

    public boolean share(Share.Request request) {
        return send(TYPE_SHARE, request);
    }

    public boolean shareToContacts(ShareToContact.Request request) {
        return send(TYPE_SHARE_TO_CONTACTS, request);
    }

    public boolean openRecordPage(OpenRecord.Request request) {
        return send(TYPE_OPEN_RECORD, request);
    }

    /**
     * In this stub, these support checks only test whether Douyin is installed. The OpenSDK also
     * checks that the installed Douyin version supports the feature.
     */
    public boolean isShareSupportFileProvider() {
        return isAppInstalled();
    }

    public boolean isAppSupportMixShare() {
        return isAppInstalled();
    }

    public boolean isAppSupportShareToPublish() {
        return isAppInstalled();
    }

    public boolean isAppSupportShareToContacts() {
        return isAppInstalled();
    }

    /**
     * This stub ignores the type and version and answers true for any installed Douyin. The
     * OpenSDK compares them with what the installed app supports.
     */
    public boolean isSupportApi(int type, int version) {
        return isAppInstalled();
    }

    public boolean isSupportOpenRecordPage() {
        return isAppInstalled();
    }

    /** Hands Douyin's answer in the Intent to the handler's onResp, or an Intent without one to onErrorIntent. */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        String type = intent == null ? null : intent.getStringExtra(EXTRA_TYPE);
        String state = type == null ? null : intent.getStringExtra(EXTRA_STATE);
        BaseResp resp;
        if (TYPE_AUTHORIZE.equals(type)) {
            Authorization.Response authResp = new Authorization.Response();
            authResp.state = state;
            authResp.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
            authResp.grantedPermissions = intent.getStringExtra(EXTRA_GRANTED_PERMISSIONS);
            resp = authResp;
        } else if (TYPE_SHARE.equals(type)) {
            Share.Response shareResp = new Share.Response();
            shareResp.state = state;
            resp = shareResp;
        } else if (TYPE_SHARE_TO_CONTACTS.equals(type)) {
            ShareToContact.Response contactResp = new ShareToContact.Response();
            contactResp.mState = state;
            resp = contactResp;
        } else if (TYPE_OPEN_RECORD.equals(type)) {
            OpenRecord.Response recordResp = new OpenRecord.Response();
            recordResp.state = state;
            resp = recordResp;
        } else {
            handler.onErrorIntent(intent);
            return false;
        }
        resp.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        resp.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
        handler.onResp(resp);
        return true;
    }

    private boolean isAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean send(String type, BaseReq request) {
        if (!isAppInstalled()) {
            return false;
        }
        Intent intent = new Intent(ACTION_PREFIX + type).setPackage(DOUYIN_PACKAGE)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_CALLER_PACKAGE, activity.getPackageName())
                .putExtra(EXTRA_REQUEST, JSON.toJSONString(request, BUNDLE_AS_MAP));
        activity.startActivity(intent);
        return true;
    }
}

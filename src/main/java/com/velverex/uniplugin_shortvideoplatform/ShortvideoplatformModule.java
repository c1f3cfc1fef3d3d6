/*
 * Connects a uni-app JS page to the Douyin and Kwai open SDKs. Its JS-callable methods check
 * whether the apps are installed, start authorization, share media, links or mini-programs, open
 * the Douyin capture page and send Kwai post-share transactions. Each request method stores its
 * JSCallback and the Activity context in static fields, reads and checks the JSON arguments,
 * builds an SDK request and hands it to the SDK. Results arrive later through the static
 * onResponse and inDouyin, the Kwai login listener or the Kwai event listener, and each of these
 * answers the most recently stored callback. Local files are first copied by getFileUri into one
 * shareData folder under the app's external files dir and exposed as FileProvider URIs; that
 * folder is deleted when a result arrives or the Activity is destroyed. Kwai calls other than
 * login need onSetKwaiOpenSdkConfig to run first, because it creates mKwaiOpenAPI and registers
 * the result listener.
 */
package com.velverex.uniplugin_shortvideoplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.aweme.base.MicroAppObject;
import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.MusicParamObject;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.StickersObject;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.base.openentity.CustomSticker;
import com.bytedance.sdk.open.aweme.base.openentity.HashtagSticker;
import com.bytedance.sdk.open.aweme.base.openentity.HashtagTitleMarker;
import com.bytedance.sdk.open.aweme.base.openentity.MentionSticker;
import com.bytedance.sdk.open.aweme.base.openentity.MentionTitleMarker;
import com.bytedance.sdk.open.aweme.base.openentity.PoiSticker;
import com.bytedance.sdk.open.aweme.base.openentity.permission.DownloadType;
import com.bytedance.sdk.open.aweme.base.openentity.permission.PrivateStatus;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.kwai.auth.ILoginListener;
import com.kwai.auth.KwaiAuthAPI;
import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.AICutMedias;
import com.kwai.opensdk.sdk.model.postshare.MultiMediaClip;
import com.kwai.opensdk.sdk.model.postshare.MultiPictureEdit;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SinglePictureEdit;
import com.kwai.opensdk.sdk.model.postshare.SinglePicturePublish;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoClip;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoPublish;
import com.kwai.opensdk.sdk.model.postshare.plc.MiniProgramPlcBindInfo;
import com.kwai.opensdk.sdk.model.socialshare.KwaiMediaMessage;
import com.kwai.opensdk.sdk.model.socialshare.KwaiWebpageObject;
import com.kwai.opensdk.sdk.model.socialshare.ShareMessage;
import com.kwai.opensdk.sdk.model.socialshare.ShareMessageToBuddy;
import com.kwai.opensdk.sdk.model.socialshare.ShowProfile;
import com.kwai.opensdk.sdk.openapi.IKwaiAPIEventListener;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.kwai.opensdk.sdk.utils.AppPackageUtil;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ShortvideoplatformModule extends UniModule {
    /**
     * Context of the page that made the latest call. It is static so that the static onResponse
     * and the instance helpers all see the same value. Each request method sets it before
     * checkClientKey or getFileUri reads it, so those helpers always work against the caller's
     * Activity.
     */
    private static Context context;
    /**
     * Callback of the latest request. Every request method overwrites it, so a response that
     * arrives after a newer call goes to the newer caller. It is shared by the Douyin responses,
     * both Kwai listeners and inDouyin, and nothing ever clears it.
     */
    private static JSCallback callback;
    /**
     * Folder that getFileUri copies shared files into. It stays empty until the first copy, and
     * deleteShareData does nothing while it is empty. Once set it keeps its value after the folder
     * is deleted, and the next getFileUri call recreates the folder.
     */
    private static String shareDataPath = "";
    /**
     * State string of the latest Kwai call. The Kwai cancel handler and the share-result handler
     * echo it because their SDK callbacks do not carry the caller's state. Each Kwai request
     * resets it to empty and then reads state from its own arguments.
     */
    private String kwaiState = "";
    /**
     * Kwai open API handle. It stays null until onSetKwaiOpenSdkConfig creates it, and every later
     * Kwai share and profile call reuses that one object.
     */
    private IKwaiOpenAPI mKwaiOpenAPI;// openSdk方式使用

    //判断手机上是否安装了抖音客户端
    @UniJSMethod(uiThread = false)
    public boolean isDouyinAppInstalled() {
        // Answers only when the module sits on an Activity. With no instance, or with a
        // non-Activity context, it reports false even when the app is installed.
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            PackageManager packageManager = mWXSDKInstance.getContext().getPackageManager();
            try {
                // Flags 0 only asks whether the package is known. The lookup throws
                // NameNotFoundException when the package is absent, and the catch turns that into
                // false.
                packageManager.getPackageInfo("com.ss.android.ugc.aweme", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    //判断手机上是否安装了抖音极速版客户端
    @UniJSMethod(uiThread = false)
    public boolean isDouyinLiteAppInstalled() {
        // Same check as isDouyinAppInstalled against a second package name, with the same false
        // result when there is no Activity context.
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            PackageManager packageManager = mWXSDKInstance.getContext().getPackageManager();
            try {
                packageManager.getPackageInfo("com.ss.android.ugc.aweme.lite", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    //判断手机上是否安装了抖音火山版客户端
    @UniJSMethod(uiThread = false)
    public boolean isDouyinHTSAppInstalled() {
        // Third variant of the install check for another package name. The catch turns a missing
        // package into false, as in the two methods above.
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            PackageManager packageManager = mWXSDKInstance.getContext().getPackageManager();
            try {
                packageManager.getPackageInfo("com.ss.android.ugc.live", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    //抖音授权登录功能
    @UniJSMethod(uiThread = true)
    public void onAuthorize(JSONObject data, JSCallback backCallback) {
        // The callback is stored before the Activity check. A call ignored for lack of an Activity
        // therefore still replaces the callback that later responses will use.
        callback = backCallback;
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            // Must be assigned before checkClientKey, which looks up the client key through this
            // static context.
            context = mWXSDKInstance.getContext();
            // When the key is missing, checkClientKey has already answered the callback with
            // errCode -11, so this method sends nothing and returns quietly.
            if (checkClientKey()) {
                try {
                    // scope is the one required key. Without it the call answers errCode -1 and
                    // builds no request.
                    if (data.containsKey("scope")) {
                        DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create((Activity) context);

                        // 根据具体业务需求，自定义scope内容
                        Authorization.Request request = new Authorization.Request();
                        request.scope = data.getString("scope");
                        // state is optional. It travels with the request, and onResponse returns
                        // it as the state field of the authorization reply.
                        if (data.containsKey("state")) {
                            request.state = data.getString("state");
                        }
                        // Gives the SDK the canonical class name of the local entry Activity, so
                        // the Douyin app knows where in this app to return its result.
                        request.callerLocalEntry = DouYinEntryActivity.class.getCanonicalName();
                        // Runs asynchronously. On success this method returns without invoking the
                        // callback; the outcome is reported later from onResponse.
                        douyinOpenApi.authorize(request);
                    } else {
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errCode", -1);
                            respObj.put("errString", "缺少scope参数");
                            callback.invoke(respObj);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading data or building the request ends here,
                    // including a null data object failing at containsKey. It is reported as
                    // errCode -1 with 参数有误 and then logged.
                    if (callback != null) {
                        JSONObject respObj = new JSONObject();
                        respObj.put("errCode", -1);
                        respObj.put("errString", "参数有误");
                        callback.invoke(respObj);
                    }
                    e.printStackTrace();
                }
            }
        }
    }

    //抖音分享功能
    @UniJSMethod(uiThread = true)
    public void onShare(JSONObject data, JSCallback shareCallback) {
        callback = shareCallback;
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            context = mWXSDKInstance.getContext();
            if (checkClientKey()) {
                try {
                    // imagePaths is required and lists local file paths, which may be images or
                    // videos. Missing it answers errCode -1 参数有误; an empty array answers errCode
                    // -1 imagePaths参数有误.
                    if (data.containsKey("imagePaths")) {
                        //图片的本地路径集合
                        ArrayList<String> imagePaths = jsonArrayToArrayList(data.getJSONArray("imagePaths"));
                        // An empty array is rejected here, before the SDK handle is created or any
                        // file is copied.
                        if (imagePaths.size() > 0) {
                            DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create((Activity) context);

                            Share.Request request = new Share.Request();
                            ArrayList<String> mImagePaths = new ArrayList<>();
                            // Content URIs are used only when the installed Douyin accepts
                            // FileProvider content and the device runs Android N or later. In that
                            // case each file is copied into shareData. Otherwise the raw paths go
                            // into the request unchanged.
                            if (douYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                for (int a = 0; a < imagePaths.size(); ++a) {
                                    // Each path is copied into the shared folder; a failed copy
                                    // throws, and the request is not sent.
                                    mImagePaths.add(getFileUri(context, imagePaths.get(a)));
                                }
                            } else {
                                // Fallback path: the given paths are passed as they are, and
                                // nothing is written to shareData.
                                for (int a = 0; a < imagePaths.size(); ++a) {
                                    //图片的本地存储路径
                                    mImagePaths.add(imagePaths.get(a));
                                }
                            }
                            // Chooses the media object. An explicit shareMediaType picks video or
                            // image. Without it, a mixed object is used if the installed app
                            // supports mixed sharing; otherwise the call fails with an error.
                            if (data.containsKey("shareMediaType")) {
                                //根据shareMediaType选择分享视频或图片
                                if (data.getString("shareMediaType").toLowerCase().equals("sharemediatypevideo")) {
                                    // The type is compared in lower case, so ShareMediaTypeVideo
                                    // and sharemediatypevideo both select video. Any other value
                                    // falls to the image branch below.
                                    VideoObject videoObject = new VideoObject();
                                    videoObject.mVideoPaths = mImagePaths;

                                    MediaContent content = new MediaContent();
                                    content.mMediaObject = videoObject;
                                    request.mMediaContent = content;
                                } else {
                                    // Image branch, reached for every shareMediaType other than
                                    // the video one. It wraps the same path list as the video
                                    // branch.
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.mImagePaths = mImagePaths;

                                    MediaContent content = new MediaContent();
                                    content.mMediaObject = imageObject;
                                    request.mMediaContent = content;
                                }
                            } else {
                                //未指定shareMediaType时，需抖音版本支持混合分享
                                if (douYinOpenApi.isAppSupportMixShare()) {
                                    //使用MixObject，可以分享视频图片，可以分享单张图片
                                    MixObject mixObject = new MixObject();
                                    mixObject.mMediaPaths = mImagePaths;

                                    MediaContent content = new MediaContent();
                                    content.mMediaObject = mixObject;
                                    request.mMediaContent = content;
                                } else {
                                    // Returns before any further option is read, so no request is
                                    // sent. Files already copied into shareData stay there until
                                    // the next cleanup.
                                    if (callback != null) {
                                        JSONObject respObj = new JSONObject();
                                        respObj.put("errCode", -1);
                                        respObj.put("errString", "缺少shareMediaType参数");
                                        callback.invoke(respObj);
                                    }
                                    return;
                                }
                            }

                            //发布视频配置
                            if (data.containsKey("shareToPublish")) {
                                // shareToPublish is set only when the flag is true and the
                                // installed app supports it. On an older app the request goes out
                                // without it and without any error.
                                if (data.getBoolean("shareToPublish")) {
                                    //需要做版本判断,是否支持发布视频
                                    if (douYinOpenApi.isAppSupportShareToPublish()) {
                                        request.shareToPublish = true;
                                    }
                                }
                            }

                            //设置话题
                            if (data.containsKey("hashtags")) {
                                // Each tag is read with getString. An empty array leaves
                                // mHashTagList at the request's default.
                                ArrayList<String> hashtags = jsonArrayToArrayList(data.getJSONArray("hashtags"));//hashtag集合
                                if (hashtags.size() > 0) {
                                    request.mHashTagList = hashtags;
                                }
                            }
                            //设置小程序
                            if (data.containsKey("microAppInfo")) {
                                // The mini-program info is attached whenever the key is present.
                                // Its four fields are copied as getString returns them, with no
                                // checks.
                                JSONObject microAppInfo = data.getJSONObject("microAppInfo");
                                MicroAppInfo appInfo = new MicroAppInfo();
                                appInfo.setAppTitle(microAppInfo.getString("appTitle"));//小程序落地页的标题
                                appInfo.setDescription(microAppInfo.getString("description"));//小程序描述内容
                                appInfo.setAppId(microAppInfo.getString("appId"));//小程序的id
                                appInfo.setAppUrl(microAppInfo.getString("appUrl"));//小程序落地页url
                                request.mMicroAppInfo = appInfo;//设置小程序
                            }

                            // Only micro_app_task_id and agent_client_key are copied into the
                            // Bundle; other keys in extras are ignored. The null check keeps any
                            // Bundle the request already holds and adds the two entries to it.
                            if (data.containsKey("extras")) {
                                JSONObject extras = data.getJSONObject("extras");
                                if (request.extras == null) {
                                    Bundle bd = new Bundle();
                                    bd.putString("micro_app_task_id", extras.getString("micro_app_task_id"));
                                    bd.putString("agent_client_key", extras.getString("agent_client_key"));
                                    request.extras = bd;
                                } else {
                                    request.extras.putString("micro_app_task_id", extras.getString("micro_app_task_id"));
                                    request.extras.putString("agent_client_key", extras.getString("agent_client_key"));
                                }
                            }

                            // Same entry-class setting as in onAuthorize. The state set just below
                            // comes back in the Share response that onResponse forwards.
                            request.callerLocalEntry = DouYinEntryActivity.class.getCanonicalName();
                            if (data.containsKey("state")) {
                                //应用的自定义字段
                                request.mState = data.getString("state");
                            }

                            // feature is passed to the request as a plain string, without checks.
                            if (data.containsKey("feature")) {
                                request.feature = data.getString("feature");
                            }

                            // Giving shareParam turns newShare on. The newShare key is read
                            // afterwards, so it can override this: shareParam together with
                            // newShare false sends the parameters with newShare false.
                            if (data.containsKey("shareParam")) {
                                request.newShare = true;

                                JSONObject shareParamObject = data.getJSONObject("shareParam");
                                ShareParam shareParam = new ShareParam();

                                // Every shareParam field is optional and set only when its key
                                // exists. Absent keys keep the defaults of the ShareParam object.
                                if (shareParamObject.containsKey("poiId")) {
                                    shareParam.poiId = shareParamObject.getString("poiId");
                                }

                                // musicId is copied as given. start is read with getIntValue,
                                // which yields 0 when the key is absent.
                                if (shareParamObject.containsKey("musicParamObject")) {
                                    JSONObject musicParamObject = shareParamObject.getJSONObject("musicParamObject");
                                    MusicParamObject musicObject = new MusicParamObject();
                                    musicObject.musicId = musicParamObject.getString("musicId");
                                    musicObject.start = musicParamObject.getIntValue("start");

                                    shareParam.musicParamObject = musicObject;
                                }

                                // Builds the title and its markers. Each marker list is read only
                                // when its value really is a JSON array, so a string or object in
                                // that place is skipped without error.
                                if (shareParamObject.containsKey("titleObject")) {
                                    JSONObject titleShareObject = shareParamObject.getJSONObject("titleObject");
                                    TitleObject titleObject = new TitleObject();
                                    if (titleShareObject.containsKey("title")) {
                                        titleObject.title = titleShareObject.getString("title");
                                    }

                                    if (titleShareObject.containsKey("shortTitle")) {
                                        titleObject.shortTitle = titleShareObject.getString("shortTitle");
                                    }

                                    if (titleShareObject.containsKey("hashtagTitleMarker") && (titleShareObject.get("hashtagTitleMarker") instanceof JSONArray)) {
                                        JSONArray hashtagTitleMarkerArray = titleShareObject.getJSONArray("hashtagTitleMarker");
                                        // Every array element becomes a marker, even one with no
                                        // name or no start. A missing field stays at the marker's
                                        // default, and markers are added in array order.
                                        for (int i = 0; i < hashtagTitleMarkerArray.size(); i++) {
                                            JSONObject hashtagTitleMarkerObject = hashtagTitleMarkerArray.getJSONObject(i);

                                            HashtagTitleMarker hashtagTitleMarker = new HashtagTitleMarker();
                                            if (hashtagTitleMarkerObject.containsKey("name")) {
                                                hashtagTitleMarker.name = hashtagTitleMarkerObject.getString("name");
                                            }
                                            if (hashtagTitleMarkerObject.containsKey("start")) {
                                                hashtagTitleMarker.start = hashtagTitleMarkerObject.getIntValue("start");
                                            }
                                            titleObject.addMarker(hashtagTitleMarker);
                                        }
                                    }

                                    if (titleShareObject.containsKey("mentionTitleMarker") && (titleShareObject.get("mentionTitleMarker") instanceof JSONArray)) {
                                        JSONArray mentionTitleMarkerArray = titleShareObject.getJSONArray("mentionTitleMarker");
                                        // Mention markers take openId and start the same way and
                                        // are added after all hashtag markers.
                                        for (int i = 0; i < mentionTitleMarkerArray.size(); i++) {
                                            JSONObject mentionTitleMarkerObject = mentionTitleMarkerArray.getJSONObject(i);

                                            MentionTitleMarker mentionTitleMarker = new MentionTitleMarker();
                                            if (mentionTitleMarkerObject.containsKey("openId")) {
                                                mentionTitleMarker.openId = mentionTitleMarkerObject.getString("openId");
                                            }
                                            if (mentionTitleMarkerObject.containsKey("start")) {
                                                mentionTitleMarker.start = mentionTitleMarkerObject.getIntValue("start");
                                            }
                                            titleObject.addMarker(mentionTitleMarker);
                                        }
                                    }
                                    shareParam.titleObject = titleObject;
                                }

                                // Stickers of four kinds go into one StickersObject. Within each
                                // kind, an element without its key field (name, path, openId or
                                // poiId) is skipped rather than failing the share.
                                if (shareParamObject.containsKey("stickersObject")) {
                                    JSONObject stickersShareObject = shareParamObject.getJSONObject("stickersObject");
                                    StickersObject stickersObject = new StickersObject();

                                    if (stickersShareObject.containsKey("hashtagSticker") && (stickersShareObject.get("hashtagSticker") instanceof JSONArray)) {
                                        JSONArray stickerShareObject = stickersShareObject.getJSONArray("hashtagSticker");
                                        for (int i = 0; i < stickerShareObject.size(); i++) {
                                            JSONObject hashtagStickerObject = stickerShareObject.getJSONObject(i);
                                            if (hashtagStickerObject.containsKey("name")) {
                                                HashtagSticker hashtagSticker = new HashtagSticker();
                                                hashtagSticker.name = hashtagStickerObject.getString("name");
                                                stickersObject.addSticker(hashtagSticker);
                                            }
                                        }
                                    }

                                    if (stickersShareObject.containsKey("customSticker") && (stickersShareObject.get("customSticker") instanceof JSONArray)) {
                                        JSONArray stickerShareObject = stickersShareObject.getJSONArray("customSticker");
                                        for (int i = 0; i < stickerShareObject.size(); i++) {
                                            JSONObject customStickerObject = stickerShareObject.getJSONObject(i);

                                            // A custom sticker is kept only when it has a path.
                                            // Its file goes through getFileUri under the same
                                            // support and Android-version test as the main media,
                                            // so it also ends up in shareData.
                                            if (customStickerObject.containsKey("path")) {
                                                CustomSticker sticker = new CustomSticker();

                                                String fileUrl = customStickerObject.getString("path");
                                                if (douYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    sticker.path = getFileUri(context, fileUrl);
                                                } else {
                                                    sticker.path = fileUrl;
                                                }

                                                // startTime and endTime are ints. The size, scale,
                                                // rotate and offset values are floats read with
                                                // getFloatValue, so a scale of 1.5 is kept as 1.5f.
                                                // Absent keys keep the sticker defaults.
                                                if (customStickerObject.containsKey("startTime")) {
                                                    sticker.startTime = customStickerObject.getIntValue("startTime");
                                                }
                                                if (customStickerObject.containsKey("endTime")) {
                                                    sticker.endTime = customStickerObject.getIntValue("endTime");
                                                }
                                                if (customStickerObject.containsKey("normalizedSizeX")) {
                                                    sticker.normalizedSizeX = customStickerObject.getFloatValue("normalizedSizeX");
                                                }
                                                if (customStickerObject.containsKey("normalizedSizeY")) {
                                                    sticker.normalizedSizeY = customStickerObject.getFloatValue("normalizedSizeY");
                                                }
                                                if (customStickerObject.containsKey("scale")) {
                                                    sticker.scale = customStickerObject.getFloatValue("scale");
                                                }
                                                if (customStickerObject.containsKey("rotate")) {
                                                    sticker.rotate = customStickerObject.getFloatValue("rotate");
                                                }
                                                if (customStickerObject.containsKey("offsetX")) {
                                                    sticker.offsetX = customStickerObject.getFloatValue("offsetX");
                                                }
                                                if (customStickerObject.containsKey("offsetY")) {
                                                    sticker.offsetY = customStickerObject.getFloatValue("offsetY");
                                                }

                                                stickersObject.addSticker(sticker);
                                            }
                                        }
                                    }

                                    if (stickersShareObject.containsKey("mentionSticker") && (stickersShareObject.get("mentionSticker") instanceof JSONArray)) {
                                        JSONArray stickerShareObject = stickersShareObject.getJSONArray("mentionSticker");
                                        for (int i = 0; i < stickerShareObject.size(); i++) {
                                            JSONObject mentionStickerObject = stickerShareObject.getJSONObject(i);
                                            if (mentionStickerObject.containsKey("openId")) {
                                                MentionSticker mentionSticker = new MentionSticker();
                                                mentionSticker.openId = mentionStickerObject.getString("openId");
                                                stickersObject.addSticker(mentionSticker);
                                            }
                                        }
                                    }

                                    if (stickersShareObject.containsKey("poiSticker") && (stickersShareObject.get("poiSticker") instanceof JSONArray)) {
                                        JSONArray stickerShareObject = stickersShareObject.getJSONArray("poiSticker");
                                        for (int i = 0; i < stickerShareObject.size(); i++) {
                                            JSONObject poiStickerObject = stickerShareObject.getJSONObject(i);
                                            if (poiStickerObject.containsKey("poiId")) {
                                                PoiSticker poiSticker = new PoiSticker();
                                                poiSticker.poiId = poiStickerObject.getString("poiId");
                                                stickersObject.addSticker(poiSticker);
                                            }
                                        }
                                    }
                                    // Assigned even when no sticker array was valid, which leaves
                                    // an empty StickersObject on the parameters.
                                    shareParam.stickersObject = stickersObject;
                                }

                                // dailyScale is read as a float. The shareDaily fields that follow
                                // are copied as given, except the two colours, which are parsed.
                                if (shareParamObject.containsKey("dailyScale")) {
                                    shareParam.dailyScale = shareParamObject.getFloatValue("dailyScale");
                                }

                                //颜色R G B格式，例如红色：#FF0000
                                if (shareParamObject.containsKey("shareDailyBGBaseColor")) {
                                    // parseColor accepts forms such as #RRGGBB and #AARRGGBB. An
                                    // unparsable value is only logged: the field keeps its default
                                    // and the share still goes ahead.
                                    try {
                                        shareParam.shareDailyBGBaseColor = Color.parseColor(shareParamObject.getString("shareDailyBGBaseColor"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                //颜色R G B格式，例如红色：#FF0000
                                if (shareParamObject.containsKey("shareDailyBGComplementaryColor")) {
                                    // Same handling as the base colour: a bad value is logged and
                                    // does not stop the share.
                                    try {
                                        shareParam.shareDailyBGComplementaryColor = Color.parseColor(shareParamObject.getString("shareDailyBGComplementaryColor"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (shareParamObject.containsKey("shareDailyBGUrl")) {
                                    shareParam.shareDailyBGUrl = shareParamObject.getString("shareDailyBGUrl");
                                }

                                // Matching is exact and case-sensitive. Public, Private and
                                // Friends map to the enum; public or any other text leaves
                                // privateStatus unset.
                                if (shareParamObject.containsKey("privateStatus")) {
                                    String privateStatus = shareParamObject.getString("privateStatus");
                                    if (privateStatus.equals("Public")) {
                                        shareParam.privateStatus = PrivateStatus.Public;
                                    } else if (privateStatus.equals("Private")) {
                                        shareParam.privateStatus = PrivateStatus.Private;
                                    } else if (privateStatus.equals("Friends")) {
                                        shareParam.privateStatus = PrivateStatus.Friends;
                                    }
                                }

                                // Only AllowDownload and DenyDownload are recognised, with the
                                // same exact matching as privateStatus. Anything else leaves
                                // downloadType unset.
                                if (shareParamObject.containsKey("downloadType")) {
                                    String downloadType = shareParamObject.getString("downloadType");
                                    if (downloadType.equals("AllowDownload")) {
                                        shareParam.downloadType = DownloadType.AllowDownload;
                                    } else if (downloadType.equals("DenyDownload")) {
                                        shareParam.downloadType = DownloadType.DenyDownload;
                                    }
                                }

                                if (shareParamObject.containsKey("shareDailyH5Path")) {
                                    shareParam.shareDailyH5Path = shareParamObject.getString("shareDailyH5Path");
                                }
                                request.shareParam = shareParam;
                            }

                            // Read after shareParam, so an explicit newShare value replaces the
                            // true set there.
                            if (data.containsKey("newShare")) {
                                request.newShare = data.getBoolean("newShare");
                            }
                            //选择分享页
                            if (data.containsKey("shareToType")) {
                                // shareToType is handed to the request as an int. When the key is
                                // absent, the request default stays.
                                request.shareToType = data.getIntValue("shareToType");
                            }

                            // Sends the share without waiting. onResponse later reports the result
                            // and deletes shareData.
                            douYinOpenApi.share(request);
                        } else {
                            if (callback != null) {
                                JSONObject respObj = new JSONObject();
                                respObj.put("errCode", -1);
                                respObj.put("errString", "imagePaths参数有误");
                                callback.invoke(respObj);
                            }
                        }
                    } else {
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errCode", -1);
                            respObj.put("errString", "参数有误");
                            callback.invoke(respObj);
                        }
                    }
                } catch (Exception e) {
                    // Catches JSON errors and getFileUri failures alike. A file that cannot be
                    // copied is therefore reported as errCode -1 参数有误, and nothing is shared.
                    if (callback != null) {
                        JSONObject respObj = new JSONObject();
                        respObj.put("errCode", -1);
                        respObj.put("errString", "参数有误");
                        callback.invoke(respObj);
                    }
                    e.printStackTrace();
                }
            }
        }
    }

    //抖音分享外链到IM
    @UniJSMethod(uiThread = true)
    public void onShareContentToIM(JSONObject data, JSCallback shareCallback) {
        callback = shareCallback;
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            context = mWXSDKInstance.getContext();
            if (checkClientKey()) {
                try {
                    //分享网页
                    if (data.containsKey("urlObject")) {
                        // Only one kind of content is sent per call, tested in this order:
                        // urlObject, then imagePaths, then shareMicroApp. If data holds several of
                        // these keys, only the first one found counts.
                        JSONObject urlObject = data.getJSONObject("urlObject");

                        ContactHtmlObject webpageObject = new ContactHtmlObject();
                        // url, discription and title are copied without checks; coverUrl is added
                        // only when present.
                        webpageObject.setHtml(urlObject.getString("url"));//url
                        webpageObject.setDiscription(urlObject.getString("discription"));//描述
                        webpageObject.setTitle(urlObject.getString("title"));//标题
                        if (urlObject.containsKey("coverUrl")) {
                            webpageObject.setThumbUrl(urlObject.getString("coverUrl"));//封面
                        }

                        ShareToContact.Request request = new ShareToContact.Request();
                        request.htmlObject = webpageObject;
                        request.callerLocalEntry = DouYinEntryActivity.class.getCanonicalName();
                        if (data.containsKey("state")) {
                            //应用的自定义字段
                            request.mState = data.getString("state");
                        }
                        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create((Activity) context);
                        // When the app does not support sharing to contacts, the callback gets
                        // errCode -1 and no request is made.
                        if (douYinOpenApi.isAppSupportShareToContacts()) {
                            douYinOpenApi.shareToContacts(request);
                        } else {
                            if (callback != null) {
                                JSONObject respObj = new JSONObject();
                                respObj.put("errCode", -1);
                                respObj.put("errString", "当前抖音版本不支持");
                                callback.invoke(respObj);
                            }
                        }
                    }
                    //分享图片
                    else if (data.containsKey("imagePaths")) {
                        // Only the first path is used: ['a.jpg', 'b.jpg'] shares a.jpg alone. When
                        // FileProvider applies, only that one file is copied into shareData.
                        ArrayList<String> imagePaths = jsonArrayToArrayList(data.getJSONArray("imagePaths"));
                        if (imagePaths.size() > 0) {
                            DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create((Activity) context);
                            //图片转发到IM功能，仅传入第一张图片的本地路径
                            ShareToContact.Request request = new ShareToContact.Request();
                            ArrayList<String> mImagePaths = new ArrayList<>();
                            if (douYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                mImagePaths.add(getFileUri(context, imagePaths.get(0)));
                            } else {
                                mImagePaths.add(imagePaths.get(0));
                            }

                            ImageObject imageObject = new ImageObject();
                            imageObject.mImagePaths = mImagePaths;

                            MediaContent content = new MediaContent();
                            content.mMediaObject = imageObject;
                            request.mMediaContent = content;
                            request.callerLocalEntry = DouYinEntryActivity.class.getCanonicalName();
                            if (data.containsKey("state")) {
                                //应用的自定义字段
                                request.mState = data.getString("state");
                            }

                            // The support check runs after the copy, so on an unsupported app the
                            // copied file stays in shareData until the next cleanup.
                            if (douYinOpenApi.isAppSupportShareToContacts()) {
                                douYinOpenApi.shareToContacts(request);
                            } else {
                                if (callback != null) {
                                    JSONObject respObj = new JSONObject();
                                    respObj.put("errCode", -1);
                                    respObj.put("errString", "当前抖音版本不支持");
                                    callback.invoke(respObj);
                                }
                            }
                        } else {
                            if (callback != null) {
                                JSONObject respObj = new JSONObject();
                                respObj.put("errCode", -1);
                                respObj.put("errString", "参数有误");
                                callback.invoke(respObj);
                            }
                        }
                    }
                    else if (data.containsKey("shareMicroApp")) {
                        //分享小程序
                        JSONObject shareMicroApp = data.getJSONObject("shareMicroApp");
                        // appId, title and imageID are copied as getString returns them; path and
                        // query are set only when present.
                        MicroAppObject microAppObject = new MicroAppObject();
                        microAppObject.appId = shareMicroApp.getString("appId");
                        microAppObject.title = shareMicroApp.getString("title"); //分享的小程序标题
                        microAppObject.imageId = shareMicroApp.getString("imageID");
                        if (shareMicroApp.containsKey("path")) {
                            microAppObject.path = shareMicroApp.getString("path");//分享小程序的 path
                        }
                        if (shareMicroApp.containsKey("query")) {
                            microAppObject.query = shareMicroApp.getString("query");//分享小程序的 query
                        }
                        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create((Activity) context);
                        //小程序分享到联系人
                        ShareToContact.Request request = new ShareToContact.Request();
                        // The mini-program object is wrapped through the MediaContent constructor,
                        // whereas the other branches assign mMediaObject.
                        request.mMediaContent = new MediaContent(microAppObject);
                        request.callerLocalEntry = DouYinEntryActivity.class.getCanonicalName();
                        if (data.containsKey("state")) {
                            //应用的自定义字段
                            request.mState = data.getString("state");
                        }
                        //需要做版本判断，是否支持分享小程序
                        if (douYinOpenApi.isSupportApi(3, 5)) {
                            // 调用分享接口
                            douYinOpenApi.shareToContacts(request);
                        } else {
                            if (callback != null) {
                                JSONObject respObj = new JSONObject();
                                respObj.put("errCode", -1);
                                respObj.put("errString", "当前抖音版本不支持");
                                callback.invoke(respObj);
                            }
                        }
                    } else {
                        // No recognised content key was found: errCode -1 参数有误.
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errCode", -1);
                            respObj.put("errString", "参数有误");
                            callback.invoke(respObj);
                        }
                    }
                } catch (Exception e) {
                    // Reached for JSON errors and for failures while copying the first image. Both
                    // give the same errCode -1 reply as the missing-key case above.
                    if (callback != null) {
                        JSONObject respObj = new JSONObject();
                        respObj.put("errCode", -1);
                        respObj.put("errString", "参数有误");
                        callback.invoke(respObj);
                    }
                    e.printStackTrace();
                }
            }
        }
    }

    //打开抖音拍摄页功能
    @UniJSMethod(uiThread = true)
    public void onOpenCapture(JSONObject data, JSCallback captureCallback) {
        callback = captureCallback;
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            context = mWXSDKInstance.getContext();
            if (checkClientKey()) {
                try {
                    // The SDK handle is created before any parsing, because the custom-sticker
                    // branch needs it to ask about FileProvider support.
                    DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create((Activity) context);
                    OpenRecord.Request request = new OpenRecord.Request();

                    // state is carried in the record request and comes back in the OpenRecord
                    // response that onResponse forwards.
                    if (data.containsKey("state")) {
                        request.mState = data.getString("state");
                    }

                    // Hashtags are handled as in onShare: an empty array leaves the request's tag
                    // list untouched.
                    if (data.containsKey("hashtags")) {
                        ArrayList<String> hashtags = jsonArrayToArrayList(data.getJSONArray("hashtags"));//hashtag集合
                        if (hashtags.size() > 0) {
                            request.mHashTagList = hashtags;
                        }
                    }

                    // All four mini-program fields are copied unchecked whenever microAppInfo
                    // exists.
                    if (data.containsKey("microAppInfo")) {
                        //设置小程序
                        JSONObject microAppInfo = data.getJSONObject("microAppInfo");
                        MicroAppInfo appInfo = new MicroAppInfo();
                        appInfo.setAppTitle(microAppInfo.getString("appTitle"));//小程序落地页的标题
                        appInfo.setDescription(microAppInfo.getString("description"));//小程序描述内容
                        appInfo.setAppId(microAppInfo.getString("appId"));//小程序的id
                        appInfo.setAppUrl(microAppInfo.getString("appUrl"));//小程序落地页url
                        request.mMicroAppInfo = appInfo;//设置小程序
                    }

                    // Handles extras as onShare does: the two named keys go into a new Bundle, or
                    // into the one the request already holds.
                    if (data.containsKey("extras")) {
                        JSONObject extras = data.getJSONObject("extras");
                        if (request.extras == null) {
                            Bundle bd = new Bundle();
                            bd.putString("micro_app_task_id", extras.getString("micro_app_task_id"));
                            bd.putString("agent_client_key", extras.getString("agent_client_key"));
                            request.extras = bd;
                        } else {
                            request.extras.putString("micro_app_task_id", extras.getString("micro_app_task_id"));
                            request.extras.putString("agent_client_key", extras.getString("agent_client_key"));
                        }
                    }

                    // The parameters are parsed in the same way as in onShare, but this method
                    // never sets a newShare flag.
                    if (data.containsKey("shareParam")) {
                        JSONObject shareParamObject = data.getJSONObject("shareParam");
                        ShareParam shareParam = new ShareParam();

                        if (shareParamObject.containsKey("poiId")) {
                            shareParam.poiId = shareParamObject.getString("poiId");
                        }

                        // musicId is copied as given; a missing start becomes 0 through
                        // getIntValue.
                        if (shareParamObject.containsKey("musicParamObject")) {
                            JSONObject musicParamObject = shareParamObject.getJSONObject("musicParamObject");
                            MusicParamObject musicObject = new MusicParamObject();
                            musicObject.musicId = musicParamObject.getString("musicId");
                            musicObject.start = musicParamObject.getIntValue("start");

                            shareParam.musicParamObject = musicObject;
                        }

                        // The title text and both marker lists are optional. Marker values that
                        // are not JSON arrays are skipped.
                        if (shareParamObject.containsKey("titleObject")) {
                            JSONObject titleShareObject = shareParamObject.getJSONObject("titleObject");
                            TitleObject titleObject = new TitleObject();
                            if (titleShareObject.containsKey("title")) {
                                titleObject.title = titleShareObject.getString("title");
                            }

                            if (titleShareObject.containsKey("shortTitle")) {
                                titleObject.shortTitle = titleShareObject.getString("shortTitle");
                            }

                            if (titleShareObject.containsKey("hashtagTitleMarker") && (titleShareObject.get("hashtagTitleMarker") instanceof JSONArray)) {
                                JSONArray hashtagTitleMarkerArray = titleShareObject.getJSONArray("hashtagTitleMarker");
                                // Hashtag markers are added in array order, even when name or
                                // start is missing.
                                for (int i = 0; i < hashtagTitleMarkerArray.size(); i++) {
                                    JSONObject hashtagTitleMarkerObject = hashtagTitleMarkerArray.getJSONObject(i);

                                    HashtagTitleMarker hashtagTitleMarker = new HashtagTitleMarker();
                                    if (hashtagTitleMarkerObject.containsKey("name")) {
                                        hashtagTitleMarker.name = hashtagTitleMarkerObject.getString("name");
                                    }
                                    if (hashtagTitleMarkerObject.containsKey("start")) {
                                        hashtagTitleMarker.start = hashtagTitleMarkerObject.getIntValue("start");
                                    }
                                    titleObject.addMarker(hashtagTitleMarker);
                                }
                            }

                            if (titleShareObject.containsKey("mentionTitleMarker") && (titleShareObject.get("mentionTitleMarker") instanceof JSONArray)) {
                                JSONArray mentionTitleMarkerArray = titleShareObject.getJSONArray("mentionTitleMarker");
                                // Mention markers are added after all hashtag markers, in array
                                // order.
                                for (int i = 0; i < mentionTitleMarkerArray.size(); i++) {
                                    JSONObject mentionTitleMarkerObject = mentionTitleMarkerArray.getJSONObject(i);

                                    MentionTitleMarker mentionTitleMarker = new MentionTitleMarker();
                                    if (mentionTitleMarkerObject.containsKey("openId")) {
                                        mentionTitleMarker.openId = mentionTitleMarkerObject.getString("openId");
                                    }
                                    if (mentionTitleMarkerObject.containsKey("start")) {
                                        mentionTitleMarker.start = mentionTitleMarkerObject.getIntValue("start");
                                    }
                                    titleObject.addMarker(mentionTitleMarker);
                                }
                            }
                            shareParam.titleObject = titleObject;
                        }

                        // Sticker lists follow the same rules as in onShare: an item without its
                        // key field is dropped, and the object is attached even when it ends up
                        // empty.
                        if (shareParamObject.containsKey("stickersObject")) {
                            JSONObject stickersShareObject = shareParamObject.getJSONObject("stickersObject");
                            StickersObject stickersObject = new StickersObject();

                            if (stickersShareObject.containsKey("hashtagSticker") && (stickersShareObject.get("hashtagSticker") instanceof JSONArray)) {
                                JSONArray stickerShareObject = stickersShareObject.getJSONArray("hashtagSticker");
                                for (int i = 0; i < stickerShareObject.size(); i++) {
                                    JSONObject hashtagStickerObject = stickerShareObject.getJSONObject(i);
                                    if (hashtagStickerObject.containsKey("name")) {
                                        HashtagSticker hashtagSticker = new HashtagSticker();
                                        hashtagSticker.name = hashtagStickerObject.getString("name");
                                        stickersObject.addSticker(hashtagSticker);
                                    }
                                }
                            }

                            if (stickersShareObject.containsKey("customSticker") && (stickersShareObject.get("customSticker") instanceof JSONArray)) {
                                JSONArray stickerShareObject = stickersShareObject.getJSONArray("customSticker");
                                for (int i = 0; i < stickerShareObject.size(); i++) {
                                    JSONObject customStickerObject = stickerShareObject.getJSONObject(i);

                                    if (customStickerObject.containsKey("path")) {
                                        CustomSticker sticker = new CustomSticker();

                                        String fileUrl = customStickerObject.getString("path");
                                        // Sticker images are copied into shareData only when
                                        // FileProvider sharing is supported on Android N or later;
                                        // otherwise the given path is used.
                                        if (douYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            sticker.path = getFileUri(context, fileUrl);
                                        } else {
                                            sticker.path = fileUrl;
                                        }

                                        // Timing fields are ints, and the geometry fields below
                                        // are floats. Absent keys keep the sticker's defaults.
                                        if (customStickerObject.containsKey("startTime")) {
                                            sticker.startTime = customStickerObject.getIntValue("startTime");
                                        }
                                        if (customStickerObject.containsKey("endTime")) {
                                            sticker.endTime = customStickerObject.getIntValue("endTime");
                                        }
                                        if (customStickerObject.containsKey("normalizedSizeX")) {
                                            sticker.normalizedSizeX = customStickerObject.getFloatValue("normalizedSizeX");
                                        }
                                        if (customStickerObject.containsKey("normalizedSizeY")) {
                                            sticker.normalizedSizeY = customStickerObject.getFloatValue("normalizedSizeY");
                                        }
                                        if (customStickerObject.containsKey("scale")) {
                                            sticker.scale = customStickerObject.getFloatValue("scale");
                                        }
                                        if (customStickerObject.containsKey("rotate")) {
                                            sticker.rotate = customStickerObject.getFloatValue("rotate");
                                        }
                                        if (customStickerObject.containsKey("offsetX")) {
                                            sticker.offsetX = customStickerObject.getFloatValue("offsetX");
                                        }
                                        if (customStickerObject.containsKey("offsetY")) {
                                            sticker.offsetY = customStickerObject.getFloatValue("offsetY");
                                        }

                                        stickersObject.addSticker(sticker);
                                    }
                                }
                            }

                            if (stickersShareObject.containsKey("mentionSticker") && (stickersShareObject.get("mentionSticker") instanceof JSONArray)) {
                                JSONArray stickerShareObject = stickersShareObject.getJSONArray("mentionSticker");
                                for (int i = 0; i < stickerShareObject.size(); i++) {
                                    JSONObject mentionStickerObject = stickerShareObject.getJSONObject(i);
                                    if (mentionStickerObject.containsKey("openId")) {
                                        MentionSticker mentionSticker = new MentionSticker();
                                        mentionSticker.openId = mentionStickerObject.getString("openId");
                                        stickersObject.addSticker(mentionSticker);
                                    }
                                }
                            }

                            if (stickersShareObject.containsKey("poiSticker") && (stickersShareObject.get("poiSticker") instanceof JSONArray)) {
                                JSONArray stickerShareObject = stickersShareObject.getJSONArray("poiSticker");
                                for (int i = 0; i < stickerShareObject.size(); i++) {
                                    JSONObject poiStickerObject = stickerShareObject.getJSONObject(i);
                                    if (poiStickerObject.containsKey("poiId")) {
                                        PoiSticker poiSticker = new PoiSticker();
                                        poiSticker.poiId = poiStickerObject.getString("poiId");
                                        stickersObject.addSticker(poiSticker);
                                    }
                                }
                            }
                            shareParam.stickersObject = stickersObject;
                        }

                        if (shareParamObject.containsKey("dailyScale")) {
                            // dailyScale is read as a float when present.
                            shareParam.dailyScale = shareParamObject.getFloatValue("dailyScale");
                        }

                        //颜色R G B格式，例如红色：#FF0000
                        if (shareParamObject.containsKey("shareDailyBGBaseColor")) {
                            // Colour parsing errors are logged and swallowed, so the record page
                            // still opens with the default colour.
                            try {
                                shareParam.shareDailyBGBaseColor = Color.parseColor(shareParamObject.getString("shareDailyBGBaseColor"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        //颜色R G B格式，例如红色：#FF0000
                        if (shareParamObject.containsKey("shareDailyBGComplementaryColor")) {
                            try {
                                shareParam.shareDailyBGComplementaryColor = Color.parseColor(shareParamObject.getString("shareDailyBGComplementaryColor"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (shareParamObject.containsKey("shareDailyBGUrl")) {
                            shareParam.shareDailyBGUrl = shareParamObject.getString("shareDailyBGUrl");
                        }

                        // Exact string matching, so unknown values leave privacy unset, as in
                        // onShare.
                        if (shareParamObject.containsKey("privateStatus")) {
                            String privateStatus = shareParamObject.getString("privateStatus");
                            if (privateStatus.equals("Public")) {
                                shareParam.privateStatus = PrivateStatus.Public;
                            } else if (privateStatus.equals("Private")) {
                                shareParam.privateStatus = PrivateStatus.Private;
                            } else if (privateStatus.equals("Friends")) {
                                shareParam.privateStatus = PrivateStatus.Friends;
                            }
                        }

                        if (shareParamObject.containsKey("downloadType")) {
                            String downloadType = shareParamObject.getString("downloadType");
                            // Only the two exact download values are mapped; anything else is
                            // ignored.
                            if (downloadType.equals("AllowDownload")) {
                                shareParam.downloadType = DownloadType.AllowDownload;
                            } else if (downloadType.equals("DenyDownload")) {
                                shareParam.downloadType = DownloadType.DenyDownload;
                            }
                        }

                        if (shareParamObject.containsKey("shareDailyH5Path")) {
                            shareParam.shareDailyH5Path = shareParamObject.getString("shareDailyH5Path");
                        }
                        request.shareParam = shareParam;
                    }

                    // Set once all parsing has succeeded, just before the support check.
                    request.callerLocalEntry = DouYinEntryActivity.class.getCanonicalName();
                    //判断是否支持打开抖音拍摄页
                    if (douYinOpenApi.isSupportOpenRecordPage()) {
                        douYinOpenApi.openRecordPage(request);
                    } else {
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errCode", -1);
                            respObj.put("errString", "当前抖音版本不支持打开抖音拍摄页");
                            callback.invoke(respObj);
                        }
                    }
                } catch (Exception e) {
                    // JSON errors and sticker copy failures both become errCode -1 参数有误.
                    if (callback != null) {
                        JSONObject respObj = new JSONObject();
                        respObj.put("errCode", -1);
                        respObj.put("errString", "参数有误");
                        callback.invoke(respObj);
                    }
                    e.printStackTrace();
                }


            }
        }
    }

    //检查抖音clientKey是否存在
    private boolean checkClientKey() {
        // Looks up the key through the static context, so every caller sets context first. A null
        // or empty key counts as missing.
        String key = HostConfig.getClientKey(context);
        boolean enable = key != null && key.length() != 0;
        if (!enable) {
            if (callback != null) {
                JSONObject respObj = new JSONObject();
                // -11 separates a missing key from the -1 argument errors the Douyin methods use.
                // The reply also goes to the callback just stored.
                respObj.put("errCode", -11);
                respObj.put("errString", "缺少抖音clientKey");
                callback.invoke(respObj);
            }
        }
        return enable;
    }

    //JSONArray转ArrayList
    private ArrayList<String> jsonArrayToArrayList(JSONArray data) throws JSONException {
        // Each element is read with getString, so non-string values become their text form: [1,
        // "a"] gives ["1", "a"]. A null array throws, and the caller's catch handles it.
        ArrayList<String> arrayList = new ArrayList<>();
        for (int a = 0; a < data.size(); ++a) {
            arrayList.add(data.getString(a));
        }
        return arrayList;
    }

    //kwai JSONArray转String
    private String kwaiTagsJsonArrayToString(JSONArray data) {
        // Puts a # between tags and none in front: ['travel', 'food', 'city'] becomes
        // travel#food#city. A single tag comes back bare, and an empty array gives an empty
        // string.
        StringBuilder tags = new StringBuilder();
        for (int a = 0; a < data.size(); ++a) {
            if (a > 0) {
                tags.append("#");
            }
            tags.append(data.getString(a));
        }
        return tags.toString();
    }

    //复制文件
    private void copyFile(String src_filePath, String des_filePath) throws IOException {
        FileInputStream input = null;
        FileOutputStream outStream = null;
        int byteread = 0; // 读取的字节数

        try {
            // Failing to open either stream is logged and rethrown, so getFileUri and then the
            // request method's catch both see the error.
            input = new FileInputStream(src_filePath);
            outStream = new FileOutputStream(des_filePath);
            byte[] buffer = new byte[1024];
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of file. The
            // destination is overwritten, though getFileUri always picks a free name first.
            while ((byteread = input.read(buffer)) > 0) {
                outStream.write(buffer, 0, byteread);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Runs on success and on failure alike. An error while closing is only logged and
            // never replaces an exception already being thrown.
            try {
                if (input != null) {
                    input.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    //返回回来，删除分享数据
    public static void inDouyin() {
        // Cleans up shareData before answering, then sends stayDouyin true to the latest callback.
        // This reply has no errCode or state.
        deleteShareData();
        if (callback != null) {
            JSONObject respObj = new JSONObject();
            respObj.put("stayDouyin", true);
            callback.invoke(respObj);
        }
    }

    //删除分享数据
    private static void deleteShareData() {
        // Deletes the whole shareData folder, including copies made by earlier calls. Any share
        // still waiting for its app loses its files as well.
        if (shareDataPath != null && shareDataPath.length() > 0) {
            File dir = new File(shareDataPath);
            deleteDirectory(dir);
        }
    }

    //删除文件夹
    private static boolean deleteDirectory(File dir) {
        // Deletes depth-first: children before their parent. A plain file skips the loop and is
        // deleted directly.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                // Stops at the first child that cannot be deleted and returns false. The remaining
                // children and the directory itself stay in place.
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

    //获取共享文件的Uri地址
    private String getFileUri(Context context, String filePath) throws Exception {
        try {
            //不能直接分享file文件路径，需复制到共享目录后通过FileProvider授权给目标应用
            shareDataPath = context.getExternalFilesDir(null) + "/shareData/";
            // shareDataPath is recomputed on every call from the external files dir, so cleanup
            // always targets the latest folder. mkdir recreates the folder after a cleanup has
            // removed it.
            File pathFile = new File(shareDataPath);
            if (!pathFile.exists()) {
                pathFile.mkdir();
            }
            // Only the file name of the input is used; its directory is dropped when the copy's
            // name is built.
            File coverFile = new File(filePath);
            // A name already taken in the shared folder gets a number in front, so two inputs with
            // the same name in different folders keep their own copies.
            String shareDataFile = shareDataPath + coverFile.getName();
            // If shareData already holds a.jpg and 1_a.jpg, the loop tries a.jpg, then 1_a.jpg,
            // and settles on 2_a.jpg.
            for (int n = 1; new File(shareDataFile).exists(); n++) {
                shareDataFile = shareDataPath + n + "_" + coverFile.getName();
            }
            // A failed copy throws IOException before any URI is made or any permission granted.
            copyFile(filePath, shareDataFile);
            File shareFile = new File(shareDataFile);

            // The authority must match the FileProvider declared in the host manifest as package
            // name plus ".fileprovider"; a mismatch throws, which the catch below passes on.
            Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", shareFile);
            // Grants read access to each of five packages one by one: the three checked by the
            // Douyin install methods and the two checked by the Kwai ones. One copy therefore
            // works for whichever app receives it.
            context.grantUriPermission("com.ss.android.ugc.aweme", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.grantUriPermission("com.ss.android.ugc.aweme.lite", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.grantUriPermission("com.ss.android.ugc.live", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.grantUriPermission("com.smile.gifmaker", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.grantUriPermission("com.kuaishou.nebula", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Returns the content URI as text. Callers place it in the same list slot that a raw
            // path would take.
            return fileUri.toString();
        } catch (Exception e) {
            // Logged and rethrown unchanged, so each caller's catch turns the failure into its own
            // argument-error reply.
            e.printStackTrace();
            throw e;
        }
    }

    //抖音回调
    public static void onResponse(BaseResp baseResp) {
        // Cleans up shareData first, for every response type and even when no callback is stored.
        deleteShareData();
        if (callback != null) {
            // Each of the four response types becomes errCode, errString and state, with null
            // strings replaced by empty ones. Any other response type is dropped without calling
            // back.
            if (baseResp instanceof OpenRecord.Response) {
                JSONObject respObj = new JSONObject();
                respObj.put("errCode", baseResp.errorCode);
                respObj.put("errString", baseResp.errorMsg == null ? "" : baseResp.errorMsg);

                OpenRecord.Response openRecordResp = (OpenRecord.Response) baseResp;
                respObj.put("state", openRecordResp.state == null ? "" : openRecordResp.state);
                callback.invoke(respObj);
            } else if (baseResp instanceof Authorization.Response) {
                Authorization.Response authResp = (Authorization.Response) baseResp;
                JSONObject respObj = new JSONObject();
                // authCode and grantedPermissions are added only on success, so a failed
                // authorization carries just errCode, errString and state.
                if (authResp.isSuccess()) {
                    respObj.put("authCode", authResp.authCode == null ? "" : authResp.authCode);
                    respObj.put("grantedPermissions", authResp.grantedPermissions == null ? "" : authResp.grantedPermissions);
                }
                respObj.put("errCode", authResp.errorCode);
                respObj.put("errString", authResp.errorMsg == null ? "" : authResp.errorMsg);

                respObj.put("state", authResp.state == null ? "" : authResp.state);

                callback.invoke(respObj);
            } else if (baseResp instanceof Share.Response) {
                // Share results report the SDK error fields and the state taken from the share
                // response.
                JSONObject respObj = new JSONObject();
                respObj.put("errCode", baseResp.errorCode);
                respObj.put("errString", baseResp.errorMsg == null ? "" : baseResp.errorMsg);

                Share.Response shareResp = (Share.Response) baseResp;
                respObj.put("state", shareResp.state == null ? "" : shareResp.state);

                callback.invoke(respObj);
            } else if (baseResp instanceof ShareToContact.Response) {
                JSONObject respObj = new JSONObject();
                respObj.put("errCode", baseResp.errorCode);
                respObj.put("errString", baseResp.errorMsg == null ? "" : baseResp.errorMsg);

                ShareToContact.Response shareToContactResp = (ShareToContact.Response) baseResp;
                // The contact-share response keeps its state in mState, while the other three
                // types use state.
                respObj.put("state", shareToContactResp.mState == null ? "" : shareToContactResp.mState);

                callback.invoke(respObj);
            }
        }
    }

    //判断手机上是否安装了快手客户端
    @UniJSMethod(uiThread = false)
    public boolean isKuaishouAppInstalled() {
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            // Uses the Kwai SDK's own package check instead of PackageManager. It still returns
            // false when there is no Activity context.
            return AppPackageUtil.isAppPackageInstalled(mWXSDKInstance.getContext(), "com.smile.gifmaker");
        }
        return false;
    }

    //判断手机上是否安装了快手极速版客户端
    @UniJSMethod(uiThread = false)
    public boolean isKuaishouNebulaInstalled() {
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            // Same SDK check for the second Kwai package name.
            return AppPackageUtil.isAppPackageInstalled(mWXSDKInstance.getContext(), "com.kuaishou.nebula");
        }
        return false;
    }

    //快手授权回调
    final ILoginListener loginListener = new ILoginListener() {
        // Receives login results from KwaiAuthAPI. Its replies use errorCode and errorMsg keys,
        // unlike the errCode and errString keys of the Douyin replies.
        @Override
        public void onSuccess(InternalResponse baseResp) {
            if (callback != null) {
                //请求成功，拿到授权码code
                JSONObject respObj = new JSONObject();
                respObj.put("state", baseResp.getState());
                // Success is reported as errorCode 1 and adds the authorization code. The state
                // here comes from the response, not from kwaiState.
                respObj.put("errorCode", 1);
                respObj.put("errorMsg", baseResp.getErrorMsg());
                respObj.put("code", baseResp.getCode());
                callback.invoke(respObj);
            }
        }

        @Override
        public void onFailed(String state, int errorCode, String errorMsg) {
            // Failure passes the SDK's state, error code and message through unchanged.
            if (callback != null) {
                JSONObject respObj = new JSONObject();
                respObj.put("state", state);
                respObj.put("errorCode", errorCode);
                respObj.put("errorMsg", errorMsg);
                callback.invoke(respObj);
            }
        }

        // Cancel carries no state, so the kwaiState stored by the latest Kwai call is echoed back.
        // If another Kwai call ran in between, its state is the one returned.
        @Override
        public void onCancel() {
            //取消授权
            if (callback != null) {
                JSONObject respObj = new JSONObject();
                respObj.put("state", kwaiState);
                respObj.put("errorCode", -1);
                respObj.put("errorMsg", "取消授权");
                callback.invoke(respObj);
            }
        }
    };

    //快手授权登录
    @UniJSMethod(uiThread = true)
    public void onKwaiAuth(JSONObject data, JSCallback backCallback) {
        callback = backCallback;
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            // Login does not use mKwaiOpenAPI and runs no client-key check, so it can be called
            // before onSetKwaiOpenSdkConfig.
            context = mWXSDKInstance.getContext();

            // Reset first, so a call without state echoes an empty string on cancel instead of the
            // previous call's value.
            kwaiState = "";
            if (data.containsKey("state")) {
                kwaiState = data.getString("state");
            }
            // A fresh request is built on each call. It offers both platforms and asks for a code,
            // which onSuccess returns as code.
            final KwaiAuthRequest request = new KwaiAuthRequest.Builder()
                    .setState(kwaiState)//用于保持请求和回调的状态，授权请求后原样带回给第三方
                    .setAuthMode("code")//返回的参数是一个授权码
                    .setLoginType(1)//授权登录的方式
                    .setPlatformArray(new String[]{"kwai_app", "nebula_app"})//指定授权平台，可选择多个
                    .build();
            // Sent with the shared loginListener, which answers through the static callback stored
            // at the top of this method.
            KwaiAuthAPI.getInstance().sendRequest((Activity) context, request, loginListener);
        }
    }

    //快手openSDK相关配置信息
    @UniJSMethod(uiThread = true)
    public void onSetKwaiOpenSdkConfig(JSONObject data) {
        // Takes no callback. Results appear later through the listener registered below, which
        // answers whichever callback the latest request stored.
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            context = mWXSDKInstance.getContext();

            // Created once per module instance and then kept; later calls only reconfigure it.
            if (mKwaiOpenAPI == null) {
                mKwaiOpenAPI = new KwaiOpenAPI(context);
            }

            //OpenSdkConfig配置
            boolean goToMargetAppNotInstall = false;
            // Defaults when keys are absent: both market jumps off, the new-task and clear-task
            // flags on, and the default loading view off.
            if (data.containsKey("goToMargetAppNotInstall")) {//目标App未安装，是否跳转至下载
                goToMargetAppNotInstall = data.getBoolean("goToMargetAppNotInstall");
            }
            boolean goToMargetAppVersionNotSupport = false;
            if (data.containsKey("goToMargetAppVersionNotSupport")) {//目标App版本不支持，是否跳转至应用市场下载最新应用
                goToMargetAppVersionNotSupport = data.getBoolean("goToMargetAppVersionNotSupport");
            }
            boolean setNewTaskFlag = true;
            if (data.containsKey("setNewTaskFlag")) {//重新打开目标app时，是否设置FLAG_ACTIVITY_NEW_TASK
                setNewTaskFlag = data.getBoolean("setNewTaskFlag");
            }
            boolean setClearTaskFlag = true;
            if (data.containsKey("setClearTaskFlag")) {//重新打开目标app时，是否设置FLAG_ACTIVITY_CLEAR_TASK
                setClearTaskFlag = data.getBoolean("setClearTaskFlag");
            }
            boolean showDefaultLoading = false;
            if (data.containsKey("showDefaultLoading")) {
                showDefaultLoading = data.getBoolean("showDefaultLoading");
            }
            // All five flags are set explicitly, so each call replaces the whole previous
            // configuration rather than merging with it.
            OpenSdkConfig config = new OpenSdkConfig.Builder()
                    .setGoToMargetAppNotInstall(goToMargetAppNotInstall)
                    .setGoToMargetAppVersionNotSupport(goToMargetAppVersionNotSupport)
                    .setSetNewTaskFlag(setNewTaskFlag)
                    .setSetClearTaskFlag(setClearTaskFlag)
                    .setShowDefaultLoading(showDefaultLoading)
                    .build();

            mKwaiOpenAPI.setOpenSdkConfig(config);

            // A new listener object is created on every configuration call, and the registered one
            // is removed right before the new one is added.
            mKwaiOpenAPI.removeKwaiAPIEventListerer();
            mKwaiOpenAPI.addKwaiAPIEventListerer(new IKwaiAPIEventListener() {
                @Override
                public void onRespResult(com.kwai.opensdk.sdk.model.base.BaseResp resp) {
                    //分享结果回调处理
                    if (callback != null) {
                        // Reports results for requests sent through mKwaiOpenAPI. errorCode and
                        // errorMsg come from the SDK response; state comes from kwaiState, with
                        // null turned into an empty string.
                        JSONObject respObj = new JSONObject();
                        respObj.put("errorCode", resp.errorCode);
                        respObj.put("errorMsg", resp.errorMsg);
                        if (kwaiState != null) {
                            respObj.put("state", kwaiState);
                        } else {
                            respObj.put("state", "");
                        }
                        callback.invoke(respObj);
                    }
                    // shareData is removed after every result, whether or not a callback is
                    // stored.
                    deleteShareData();
                }
            });
        }
    }

    //快手分享
    @UniJSMethod(uiThread = true)
    public void onKwaiShareMessage(JSONObject data, JSCallback backCallback) {
        callback = backCallback;
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            context = mWXSDKInstance.getContext();

            // State is reset and read again here, so the later share result echoes this call's
            // value.
            kwaiState = "";
            if (data.containsKey("state")) {
                kwaiState = data.getString("state");
            }
            try {
                //分享请求封装
                ShareMessage.Req req = new ShareMessage.Req();
                // Throws when onSetKwaiOpenSdkConfig has not created mKwaiOpenAPI yet. The catch
                // below then reports errorCode -11 参数有误.
                req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();//不能为空
                req.transaction = "sharemessage";//不能为空
                req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
                //分享的内容封装
                req.message = new KwaiMediaMessage();
                req.message.mediaObject = new KwaiWebpageObject();
                ((KwaiWebpageObject) req.message.mediaObject).webpageUrl = data.getString("webpageUrl"); // 分享链接
                // webpageUrl, title and description are copied without checks.
                req.message.title = data.getString("title"); // 分享卡片标题
                req.message.description = data.getString("description"); // 分享卡片描述

                // thumbData may be a base64 image, with or without a data: prefix, or a local file
                // path. Base64 is tried first and the file only when decoding yields no image.
                String thumbData = data.getString("thumbData");
                Bitmap bitmap = base64ToBitmap(thumbData);
                if (bitmap == null) {
                    bitmap = fileToBitmap(thumbData);
                }
                // Neither form produced an image: the callback gets errorCode -11 and no request
                // is sent.
                if (bitmap == null) {
                    if (callback != null) {
                        JSONObject respObj = new JSONObject();
                        respObj.put("errorCode", -11);
                        respObj.put("errorMsg", "thumbData参数有误");
                        callback.invoke(respObj);
                    }
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encoded as PNG; the quality value 100 has no effect because PNG is lossless.
                // The resulting bytes become the card's thumbnail.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                req.message.thumbData = baos.toByteArray();// 分享卡片缩略图
                mKwaiOpenAPI.sendReq(req, (Activity) context);
            } catch (Exception e) {
                // JSON errors, a missing mKwaiOpenAPI and a null thumbData all arrive here as
                // errorCode -11 参数有误.
                if (callback != null) {
                    JSONObject respObj = new JSONObject();
                    respObj.put("errorCode", -11);
                    respObj.put("errorMsg", "参数有误");
                    callback.invoke(respObj);
                }
                e.printStackTrace();
            }
        }
    }

    //快手分享获取到的openId给朋友
    @UniJSMethod(uiThread = true)
    public void onKwaiShareMessageToBuddy(JSONObject data, JSCallback backCallback) {
        callback = backCallback;
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            context = mWXSDKInstance.getContext();

            kwaiState = "";
            if (data.containsKey("state")) {
                kwaiState = data.getString("state");
            }
            try {
                //分享请求封装
                ShareMessageToBuddy.Req req = new ShareMessageToBuddy.Req();
                // openId and targetOpenId are copied without checks. This request lists nebula_app
                // before kwai_app, unlike the other Kwai calls.
                req.openId = data.getString("openId");//授权登录获得的openId。不能为空
                req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();//不能为空
                req.transaction = "sharemessageToBuddy";//不能为空
                req.setPlatformArray(new String[]{"nebula_app", "kwai_app"});
                req.targetOpenId = data.getString("targetOpenId");//目标对象id ,分享给朋友。 不能为空
                //分享的内容封装
                req.message = new KwaiMediaMessage();
                req.message.mediaObject = new KwaiWebpageObject();
                ((KwaiWebpageObject) req.message.mediaObject).webpageUrl = data.getString("webpageUrl"); // 分享链接
                req.message.title = data.getString("title"); // 分享卡片标题
                req.message.description = data.getString("description"); // 分享卡片描述

                // Thumbnail handling matches onKwaiShareMessage: base64 first, then a file path,
                // otherwise errorCode -11.
                String thumbData = data.getString("thumbData");
                Bitmap bitmap = base64ToBitmap(thumbData);
                if (bitmap == null) {
                    bitmap = fileToBitmap(thumbData);
                }
                if (bitmap == null) {
                    if (callback != null) {
                        JSONObject respObj = new JSONObject();
                        respObj.put("errorCode", -11);
                        respObj.put("errorMsg", "thumbData参数有误");
                        callback.invoke(respObj);
                    }
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                req.message.thumbData = baos.toByteArray();// 分享卡片缩略图
                mKwaiOpenAPI.sendReq(req, (Activity) context);
            } catch (Exception e) {
                if (callback != null) {
                    JSONObject respObj = new JSONObject();
                    respObj.put("errorCode", -11);
                    respObj.put("errorMsg", "参数有误");
                    callback.invoke(respObj);
                }
                e.printStackTrace();
            }
        }
    }

    //快手进入用户主页
    @UniJSMethod(uiThread = true)
    public void onKwaiShowProfile(JSONObject data, JSCallback backCallback) {
        callback = backCallback;
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            context = mWXSDKInstance.getContext();

            kwaiState = "";
            if (data.containsKey("state")) {
                kwaiState = data.getString("state");
            }
            try {
                //请求封装
                ShowProfile.Req req = new ShowProfile.Req();
                // Depends on mKwaiOpenAPI like the share calls. Only targetOpenId is taken from
                // data.
                req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();//不能为空
                req.transaction = "showProfile";//不能为空
                req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
                req.targetOpenId = data.getString("targetOpenId");//要进入的指定用户的个人主页id
                // The profile request goes through the same API, so any result reaches the
                // listener registered in onSetKwaiOpenSdkConfig.
                mKwaiOpenAPI.sendReq(req, (Activity) context);
            } catch (Exception e) {
                if (callback != null) {
                    JSONObject respObj = new JSONObject();
                    respObj.put("errorCode", -11);
                    respObj.put("errorMsg", "参数有误");
                    callback.invoke(respObj);
                }
                e.printStackTrace();
            }
        }
    }

    //快手分享
    @UniJSMethod(uiThread = true)
    public void onKwaiShareMedia(JSONObject data, JSCallback backCallback) {
        callback = backCallback;
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            context = mWXSDKInstance.getContext();

            kwaiState = "";
            if (data.containsKey("state")) {
                kwaiState = data.getString("state");
            }

            try {
                // transaction picks one of eight request types by exact, case-sensitive match, and
                // the same text is written into req.transaction. An unknown or missing value
                // answers errorCode -11 transaction参数有误.
                String transaction = data.getString("transaction");
                // Single-picture publish needs a non-empty imageAssets array inside mediaObject.
                // Each missing level has its own -11 message.
                if (TextUtils.equals(transaction, "SinglePicturePublish")) {//直接发布单图
                    //分享请求封装
                    SinglePicturePublish.Req req = new SinglePicturePublish.Req();
                    req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();//不能为空
                    req.transaction = "SinglePicturePublish";//不能为空
                    req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
                    req.mediaInfo = new PostShareMediaInfo();
                    ArrayList<String> arrayList = new ArrayList<>();
                    if (data.containsKey("mediaObject")) {
                        JSONObject mediaObject = data.getJSONObject("mediaObject");
                        if (mediaObject.containsKey("imageAssets")) {
                            JSONArray imageAssets = mediaObject.getJSONArray("imageAssets");
                            // A null or empty array is rejected before any file is copied.
                            if (imageAssets != null && imageAssets.size() != 0) {
                                for (int a = 0; a < imageAssets.size(); ++a) {
                                    String fileUrl = imageAssets.getString(a);
                                    // URIs are used on Android N and later when the installed Kwai
                                    // app accepts them for this request; otherwise the raw paths
                                    // are passed.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mKwaiOpenAPI.isAppSupportUri(context, req)) {
                                        arrayList.add(getFileUri(context, fileUrl));
                                    } else {
                                        arrayList.add(fileUrl);
                                    }
                                }
                                req.mediaInfo.mMultiMediaAssets = arrayList;

                                // Tags are joined with #, so ['a', 'b'] becomes a#b. An empty
                                // result leaves mTag unset.
                                if (data.containsKey("tags")) {
                                    JSONArray tagsArray = data.getJSONArray("tags");
                                    if (tagsArray != null && tagsArray.size() > 0) {
                                        String tags = kwaiTagsJsonArrayToString(tagsArray);
                                        if (tags != null && tags.length() > 0) {
                                            req.mediaInfo.mTag = tags;
                                        }
                                    }
                                }

                                // The mini-program binding is attached only when plcMpAppId,
                                // plcTitle and plcMpPath are all non-empty. The constructor takes
                                // the title first, then the app id, then the path.
                                if (data.containsKey("plcBindInfo")) {
                                    JSONObject plcObject = data.getJSONObject("plcBindInfo");
                                    String plcMpAppId = plcObject.getString("plcMpAppId");
                                    String plcTitle = plcObject.getString("plcTitle");
                                    String plcMpPath = plcObject.getString("plcMpPath");

                                    if (!TextUtils.isEmpty(plcMpAppId) && !TextUtils.isEmpty(plcTitle) && !TextUtils.isEmpty(plcMpPath)) {
                                        req.mPlcBindInfo = new MiniProgramPlcBindInfo(plcTitle, plcMpAppId, plcMpPath);
                                    }
                                }

                                // Sent without a version check. The outcome arrives through the
                                // listener set in onSetKwaiOpenSdkConfig.
                                mKwaiOpenAPI.sendReq(req, (Activity) context);
                            } else {
                                if (callback != null) {
                                    JSONObject respObj = new JSONObject();
                                    respObj.put("errorCode", -11);
                                    respObj.put("errorMsg", "imageAssets参数不能为空");
                                    callback.invoke(respObj);
                                }
                            }
                        } else {
                            if (callback != null) {
                                JSONObject respObj = new JSONObject();
                                respObj.put("errorCode", -11);
                                respObj.put("errorMsg", "mediaObject参数中缺少imageAssets参数");
                                callback.invoke(respObj);
                            }
                        }
                    } else {
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errorCode", -11);
                            respObj.put("errorMsg", "缺少mediaObject参数");
                            callback.invoke(respObj);
                        }
                    }
                } else if (TextUtils.equals(transaction, "SinglePictureEdit")) {//编辑单图
                    //分享请求封装
                    SinglePictureEdit.Req req = new SinglePictureEdit.Req();
                    // Same structure as SinglePicturePublish. It also sets mDisableFallback to
                    // false.
                    req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();//不能为空
                    req.transaction = "SinglePictureEdit";//不能为空
                    req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
                    req.mediaInfo = new PostShareMediaInfo();
                    ArrayList<String> arrayList = new ArrayList<>();
                    if (data.containsKey("mediaObject")) {
                        JSONObject mediaObject = data.getJSONObject("mediaObject");
                        if (mediaObject.containsKey("imageAssets")) {
                            JSONArray imageAssets = mediaObject.getJSONArray("imageAssets");
                            if (imageAssets != null && imageAssets.size() != 0) {
                                for (int a = 0; a < imageAssets.size(); ++a) {
                                    String fileUrl = imageAssets.getString(a);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mKwaiOpenAPI.isAppSupportUri(context, req)) {
                                        arrayList.add(getFileUri(context, fileUrl));
                                    } else {
                                        arrayList.add(fileUrl);
                                    }
                                }
                                req.mediaInfo.mMultiMediaAssets = arrayList;

                                if (data.containsKey("tags")) {
                                    JSONArray tagsArray = data.getJSONArray("tags");
                                    if (tagsArray != null && tagsArray.size() > 0) {
                                        String tags = kwaiTagsJsonArrayToString(tagsArray);
                                        if (tags != null && tags.length() > 0) {
                                            req.mediaInfo.mTag = tags;
                                        }
                                    }
                                }

                                // Fallback is explicitly allowed for this edit request; the
                                // publish requests leave the field at its default.
                                req.mediaInfo.mDisableFallback = false;//是否禁止fallback

                                if (data.containsKey("plcBindInfo")) {
                                    JSONObject plcObject = data.getJSONObject("plcBindInfo");
                                    String plcMpAppId = plcObject.getString("plcMpAppId");
                                    String plcTitle = plcObject.getString("plcTitle");
                                    String plcMpPath = plcObject.getString("plcMpPath");

                                    if (!TextUtils.isEmpty(plcMpAppId) && !TextUtils.isEmpty(plcTitle) && !TextUtils.isEmpty(plcMpPath)) {
                                        req.mPlcBindInfo = new MiniProgramPlcBindInfo(plcTitle, plcMpAppId, plcMpPath);
                                    }
                                }

                                mKwaiOpenAPI.sendReq(req, (Activity) context);
                            } else {
                                if (callback != null) {
                                    JSONObject respObj = new JSONObject();
                                    respObj.put("errorCode", -11);
                                    respObj.put("errorMsg", "imageAssets参数不能为空");
                                    callback.invoke(respObj);
                                }
                            }
                        } else {
                            if (callback != null) {
                                JSONObject respObj = new JSONObject();
                                respObj.put("errorCode", -11);
                                respObj.put("errorMsg", "mediaObject参数中缺少imageAssets参数");
                                callback.invoke(respObj);
                            }
                        }
                    } else {
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errorCode", -11);
                            respObj.put("errorMsg", "缺少mediaObject参数");
                            callback.invoke(respObj);
                        }
                    }
                } else if (TextUtils.equals(transaction, "SingleVideoPublish")) {//直接发布单视频
                    //分享请求封装
                    SingleVideoPublish.Req req = new SingleVideoPublish.Req();
                    // The video requests mirror the picture ones but read videoAssets, with their
                    // own missing and empty messages.
                    req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();//不能为空
                    req.transaction = "SingleVideoPublish";//不能为空
                    req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
                    req.mediaInfo = new PostShareMediaInfo();
                    ArrayList<String> arrayList = new ArrayList<>();
                    if (data.containsKey("mediaObject")) {
                        JSONObject mediaObject = data.getJSONObject("mediaObject");
                        if (mediaObject.containsKey("videoAssets")) {
                            JSONArray videoAssets = mediaObject.getJSONArray("videoAssets");
                            if (videoAssets != null && videoAssets.size() != 0) {
                                for (int a = 0; a < videoAssets.size(); ++a) {
                                    String fileUrl = videoAssets.getString(a);
                                    // The URI test runs for each file, and each file that passes
                                    // is copied into shareData.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mKwaiOpenAPI.isAppSupportUri(context, req)) {
                                        arrayList.add(getFileUri(context, fileUrl));
                                    } else {
                                        arrayList.add(fileUrl);
                                    }
                                }
                                req.mediaInfo.mMultiMediaAssets = arrayList;

                                if (data.containsKey("tags")) {
                                    JSONArray tagsArray = data.getJSONArray("tags");
                                    if (tagsArray != null && tagsArray.size() > 0) {
                                        String tags = kwaiTagsJsonArrayToString(tagsArray);
                                        if (tags != null && tags.length() > 0) {
                                            req.mediaInfo.mTag = tags;
                                        }
                                    }
                                }

                                if (data.containsKey("plcBindInfo")) {
                                    JSONObject plcObject = data.getJSONObject("plcBindInfo");
                                    String plcMpAppId = plcObject.getString("plcMpAppId");
                                    String plcTitle = plcObject.getString("plcTitle");
                                    String plcMpPath = plcObject.getString("plcMpPath");

                                    if (!TextUtils.isEmpty(plcMpAppId) && !TextUtils.isEmpty(plcTitle) && !TextUtils.isEmpty(plcMpPath)) {
                                        req.mPlcBindInfo = new MiniProgramPlcBindInfo(plcTitle, plcMpAppId, plcMpPath);
                                    }
                                }

                                mKwaiOpenAPI.sendReq(req, (Activity) context);
                            } else {
                                if (callback != null) {
                                    JSONObject respObj = new JSONObject();
                                    respObj.put("errorCode", -11);
                                    respObj.put("errorMsg", "videoAssets参数不能为空");
                                    callback.invoke(respObj);
                                }
                            }
                        } else {
                            if (callback != null) {
                                JSONObject respObj = new JSONObject();
                                respObj.put("errorCode", -11);
                                respObj.put("errorMsg", "mediaObject参数中缺少videoAssets参数");
                                callback.invoke(respObj);
                            }
                        }
                    } else {
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errorCode", -11);
                            respObj.put("errorMsg", "缺少mediaObject参数");
                            callback.invoke(respObj);
                        }
                    }
                } else if (TextUtils.equals(transaction, "SingleVideoEdit")) {//编辑单视频
                    //分享请求封装
                    SingleVideoEdit.Req req = new SingleVideoEdit.Req();
                    // Differs from SingleVideoPublish only in request type and transaction text.
                    // It sets no fallback flag either.
                    req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();//不能为空
                    req.transaction = "SingleVideoEdit";//不能为空
                    req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
                    req.mediaInfo = new PostShareMediaInfo();
                    ArrayList<String> arrayList = new ArrayList<>();
                    if (data.containsKey("mediaObject")) {
                        JSONObject mediaObject = data.getJSONObject("mediaObject");
                        if (mediaObject.containsKey("videoAssets")) {
                            JSONArray videoAssets = mediaObject.getJSONArray("videoAssets");
                            if (videoAssets != null && videoAssets.size() != 0) {
                                for (int a = 0; a < videoAssets.size(); ++a) {
                                    String fileUrl = videoAssets.getString(a);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mKwaiOpenAPI.isAppSupportUri(context, req)) {
                                        arrayList.add(getFileUri(context, fileUrl));
                                    } else {
                                        arrayList.add(fileUrl);
                                    }
                                }
                                req.mediaInfo.mMultiMediaAssets = arrayList;

                                if (data.containsKey("tags")) {
                                    JSONArray tagsArray = data.getJSONArray("tags");
                                    if (tagsArray != null && tagsArray.size() > 0) {
                                        String tags = kwaiTagsJsonArrayToString(tagsArray);
                                        if (tags != null && tags.length() > 0) {
                                            req.mediaInfo.mTag = tags;
                                        }
                                    }
                                }

                                if (data.containsKey("plcBindInfo")) {
                                    JSONObject plcObject = data.getJSONObject("plcBindInfo");
                                    String plcMpAppId = plcObject.getString("plcMpAppId");
                                    String plcTitle = plcObject.getString("plcTitle");
                                    String plcMpPath = plcObject.getString("plcMpPath");

                                    if (!TextUtils.isEmpty(plcMpAppId) && !TextUtils.isEmpty(plcTitle) && !TextUtils.isEmpty(plcMpPath)) {
                                        req.mPlcBindInfo = new MiniProgramPlcBindInfo(plcTitle, plcMpAppId, plcMpPath);
                                    }
                                }

                                mKwaiOpenAPI.sendReq(req, (Activity) context);
                            } else {
                                if (callback != null) {
                                    JSONObject respObj = new JSONObject();
                                    respObj.put("errorCode", -11);
                                    respObj.put("errorMsg", "videoAssets参数不能为空");
                                    callback.invoke(respObj);
                                }
                            }
                        } else {
                            if (callback != null) {
                                JSONObject respObj = new JSONObject();
                                respObj.put("errorCode", -11);
                                respObj.put("errorMsg", "mediaObject参数中缺少videoAssets参数");
                                callback.invoke(respObj);
                            }
                        }
                    } else {
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errorCode", -11);
                            respObj.put("errorMsg", "缺少mediaObject参数");
                            callback.invoke(respObj);
                        }
                    }
                } else if (TextUtils.equals(transaction, "SingleVideoClip")) {//裁剪单视频
                    //分享请求封装
                    SingleVideoClip.Req req = new SingleVideoClip.Req();
                    // Clip variant of the single-video request, with the same asset, tag and
                    // binding handling as the other single-video types.
                    req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();//不能为空
                    req.transaction = "SingleVideoClip";//不能为空
                    req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
                    req.mediaInfo = new PostShareMediaInfo();
                    ArrayList<String> arrayList = new ArrayList<>();
                    if (data.containsKey("mediaObject")) {
                        JSONObject mediaObject = data.getJSONObject("mediaObject");
                        if (mediaObject.containsKey("videoAssets")) {
                            JSONArray videoAssets = mediaObject.getJSONArray("videoAssets");
                            if (videoAssets != null && videoAssets.size() != 0) {
                                for (int a = 0; a < videoAssets.size(); ++a) {
                                    String fileUrl = videoAssets.getString(a);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mKwaiOpenAPI.isAppSupportUri(context, req)) {
                                        arrayList.add(getFileUri(context, fileUrl));
                                    } else {
                                        arrayList.add(fileUrl);
                                    }
                                }
                                req.mediaInfo.mMultiMediaAssets = arrayList;

                                if (data.containsKey("tags")) {
                                    JSONArray tagsArray = data.getJSONArray("tags");
                                    if (tagsArray != null && tagsArray.size() > 0) {
                                        String tags = kwaiTagsJsonArrayToString(tagsArray);
                                        if (tags != null && tags.length() > 0) {
                                            req.mediaInfo.mTag = tags;
                                        }
                                    }
                                }

                                if (data.containsKey("plcBindInfo")) {
                                    JSONObject plcObject = data.getJSONObject("plcBindInfo");
                                    String plcMpAppId = plcObject.getString("plcMpAppId");
                                    String plcTitle = plcObject.getString("plcTitle");
                                    String plcMpPath = plcObject.getString("plcMpPath");

                                    if (!TextUtils.isEmpty(plcMpAppId) && !TextUtils.isEmpty(plcTitle) && !TextUtils.isEmpty(plcMpPath)) {
                                        req.mPlcBindInfo = new MiniProgramPlcBindInfo(plcTitle, plcMpAppId, plcMpPath);
                                    }
                                }

                                mKwaiOpenAPI.sendReq(req, (Activity) context);
                            } else {
                                if (callback != null) {
                                    JSONObject respObj = new JSONObject();
                                    respObj.put("errorCode", -11);
                                    respObj.put("errorMsg", "videoAssets参数不能为空");
                                    callback.invoke(respObj);
                                }
                            }
                        } else {
                            if (callback != null) {
                                JSONObject respObj = new JSONObject();
                                respObj.put("errorCode", -11);
                                respObj.put("errorMsg", "mediaObject参数中缺少videoAssets参数");
                                callback.invoke(respObj);
                            }
                        }
                    } else {
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errorCode", -11);
                            respObj.put("errorMsg", "缺少mediaObject参数");
                            callback.invoke(respObj);
                        }
                    }
                } else if (TextUtils.equals(transaction, "MultiMediaClip")) {//多媒体混剪
                    //分享请求封装
                    MultiMediaClip.Req req = new MultiMediaClip.Req();
                    // Takes videoAssets and imageAssets together. Neither is required and empty
                    // arrays are allowed, so a mediaObject with no assets still sends an empty
                    // list.
                    req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();//不能为空
                    req.transaction = "MultiMediaClip";//不能为空
                    req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
                    req.mediaInfo = new PostShareMediaInfo();
                    ArrayList<String> arrayList = new ArrayList<>();
                    if (data.containsKey("mediaObject")) {
                        JSONObject mediaObject = data.getJSONObject("mediaObject");
                        if (mediaObject.containsKey("videoAssets")) {
                            JSONArray videoAssets = mediaObject.getJSONArray("videoAssets");
                            if (videoAssets != null) {
                                for (int a = 0; a < videoAssets.size(); ++a) {
                                    String fileUrl = videoAssets.getString(a);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mKwaiOpenAPI.isAppSupportUri(context, req)) {
                                        arrayList.add(getFileUri(context, fileUrl));
                                    } else {
                                        arrayList.add(fileUrl);
                                    }
                                }
                            }
                        }

                        if (mediaObject.containsKey("imageAssets")) {
                            JSONArray imageAssets = mediaObject.getJSONArray("imageAssets");
                            if (imageAssets != null) {
                                for (int a = 0; a < imageAssets.size(); ++a) {
                                    String fileUrl = imageAssets.getString(a);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mKwaiOpenAPI.isAppSupportUri(context, req)) {
                                        arrayList.add(getFileUri(context, fileUrl));
                                    } else {
                                        arrayList.add(fileUrl);
                                    }
                                }
                            }
                        }

                        // Videos come first, then images: videos [v1] with images [i1, i2] give
                        // [v1, i1, i2].
                        req.mediaInfo.mMultiMediaAssets = arrayList;
                        req.mediaInfo.mDisableFallback = false;//是否禁止fallback

                        if (data.containsKey("tags")) {
                            JSONArray tagsArray = data.getJSONArray("tags");
                            if (tagsArray != null && tagsArray.size() > 0) {
                                String tags = kwaiTagsJsonArrayToString(tagsArray);
                                if (tags != null && tags.length() > 0) {
                                    req.mediaInfo.mTag = tags;
                                }
                            }
                        }

                        if (data.containsKey("plcBindInfo")) {
                            JSONObject plcObject = data.getJSONObject("plcBindInfo");
                            String plcMpAppId = plcObject.getString("plcMpAppId");
                            String plcTitle = plcObject.getString("plcTitle");
                            String plcMpPath = plcObject.getString("plcMpPath");

                            if (!TextUtils.isEmpty(plcMpAppId) && !TextUtils.isEmpty(plcTitle) && !TextUtils.isEmpty(plcMpPath)) {
                                req.mPlcBindInfo = new MiniProgramPlcBindInfo(plcTitle, plcMpAppId, plcMpPath);
                            }
                        }

                        mKwaiOpenAPI.sendReq(req, (Activity) context);
                    } else {
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errorCode", -11);
                            respObj.put("errorMsg", "缺少mediaObject参数");
                            callback.invoke(respObj);
                        }
                    }
                } else if (TextUtils.equals(transaction, "MultiPictureEdit")) {//编辑多图
                    //分享请求封装
                    MultiPictureEdit.Req req = new MultiPictureEdit.Req();
                    // Multi-picture edit needs a non-empty imageAssets array, like the
                    // single-picture types.
                    req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();//不能为空
                    req.transaction = "MultiPictureEdit";//不能为空
                    req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
                    req.mediaInfo = new PostShareMediaInfo();
                    ArrayList<String> arrayList = new ArrayList<>();
                    if (data.containsKey("mediaObject")) {
                        JSONObject mediaObject = data.getJSONObject("mediaObject");
                        if (mediaObject.containsKey("imageAssets")) {
                            JSONArray imageAssets = mediaObject.getJSONArray("imageAssets");
                            if (imageAssets != null && imageAssets.size() != 0) {
                                for (int a = 0; a < imageAssets.size(); ++a) {
                                    String fileUrl = imageAssets.getString(a);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mKwaiOpenAPI.isAppSupportUri(context, req)) {
                                        arrayList.add(getFileUri(context, fileUrl));
                                    } else {
                                        arrayList.add(fileUrl);
                                    }
                                }
                                req.mediaInfo.mMultiMediaAssets = arrayList;
                                // Fallback is allowed here too, as in the other edit requests.
                                req.mediaInfo.mDisableFallback = false;//是否禁止fallback

                                if (data.containsKey("tags")) {
                                    JSONArray tagsArray = data.getJSONArray("tags");
                                    if (tagsArray != null && tagsArray.size() > 0) {
                                        String tags = kwaiTagsJsonArrayToString(tagsArray);
                                        if (tags != null && tags.length() > 0) {
                                            req.mediaInfo.mTag = tags;
                                        }
                                    }
                                }

                                if (data.containsKey("plcBindInfo")) {
                                    JSONObject plcObject = data.getJSONObject("plcBindInfo");
                                    String plcMpAppId = plcObject.getString("plcMpAppId");
                                    String plcTitle = plcObject.getString("plcTitle");
                                    String plcMpPath = plcObject.getString("plcMpPath");

                                    if (!TextUtils.isEmpty(plcMpAppId) && !TextUtils.isEmpty(plcTitle) && !TextUtils.isEmpty(plcMpPath)) {
                                        req.mPlcBindInfo = new MiniProgramPlcBindInfo(plcTitle, plcMpAppId, plcMpPath);
                                    }
                                }

                                //检测快手版本
                                if (mKwaiOpenAPI.isAppSupportEditMultiPicture(context, req)) {
                                    // This is the only transaction that checks the app version
                                    // before sending. An unsupported app gets errorCode -22, after
                                    // the assets have already been copied into shareData.
                                    mKwaiOpenAPI.sendReq(req, (Activity) context);
                                } else {
                                    if (callback != null) {
                                        JSONObject respObj = new JSONObject();
                                        respObj.put("errorCode", -22);
                                        respObj.put("errorMsg", "快手版本不支持多图编辑，请更新快手");
                                        callback.invoke(respObj);
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    JSONObject respObj = new JSONObject();
                                    respObj.put("errorCode", -11);
                                    respObj.put("errorMsg", "imageAssets参数不能为空");
                                    callback.invoke(respObj);
                                }
                            }
                        } else {
                            if (callback != null) {
                                JSONObject respObj = new JSONObject();
                                respObj.put("errorCode", -11);
                                respObj.put("errorMsg", "mediaObject参数中缺少imageAssets参数");
                                callback.invoke(respObj);
                            }
                        }
                    } else {
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errorCode", -11);
                            respObj.put("errorMsg", "缺少mediaObject参数");
                            callback.invoke(respObj);
                        }
                    }
                } else if (TextUtils.equals(transaction, "AICutMedias")) {//智能剪辑
                    //分享请求封装
                    AICutMedias.Req req = new AICutMedias.Req();
                    // Gathers assets like MultiMediaClip, videos then images, but reads no
                    // plcBindInfo for this type.
                    req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();//不能为空
                    req.transaction = "AICutMedias";//不能为空
                    req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
                    req.mediaInfo = new PostShareMediaInfo();
                    ArrayList<String> arrayList = new ArrayList<>();
                    if (data.containsKey("mediaObject")) {
                        JSONObject mediaObject = data.getJSONObject("mediaObject");
                        if (mediaObject.containsKey("videoAssets")) {
                            JSONArray videoAssets = mediaObject.getJSONArray("videoAssets");
                            if (videoAssets != null) {
                                for (int a = 0; a < videoAssets.size(); ++a) {
                                    String fileUrl = videoAssets.getString(a);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mKwaiOpenAPI.isAppSupportUri(context, req)) {
                                        arrayList.add(getFileUri(context, fileUrl));
                                    } else {
                                        arrayList.add(fileUrl);
                                    }
                                }
                            }
                        }

                        if (mediaObject.containsKey("imageAssets")) {
                            JSONArray imageAssets = mediaObject.getJSONArray("imageAssets");
                            if (imageAssets != null) {
                                for (int a = 0; a < imageAssets.size(); ++a) {
                                    String fileUrl = imageAssets.getString(a);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mKwaiOpenAPI.isAppSupportUri(context, req)) {
                                        arrayList.add(getFileUri(context, fileUrl));
                                    } else {
                                        arrayList.add(fileUrl);
                                    }
                                }
                            }
                        }

                        // Order is videos then images, and an empty list is still sent.
                        req.mediaInfo.mMultiMediaAssets = arrayList;
                        req.mediaInfo.mDisableFallback = false;//是否禁止fallback

                        if (data.containsKey("tags")) {
                            JSONArray tagsArray = data.getJSONArray("tags");
                            if (tagsArray != null && tagsArray.size() > 0) {
                                String tags = kwaiTagsJsonArrayToString(tagsArray);
                                if (tags != null && tags.length() > 0) {
                                    req.mediaInfo.mTag = tags;
                                }
                            }
                        }

                        mKwaiOpenAPI.sendReq(req, (Activity) context);
                    } else {
                        if (callback != null) {
                            JSONObject respObj = new JSONObject();
                            respObj.put("errorCode", -11);
                            respObj.put("errorMsg", "缺少mediaObject参数");
                            callback.invoke(respObj);
                        }
                    }
                } else {
                    // Reached for any transaction text not listed above, including null.
                    if (callback != null) {
                        JSONObject respObj = new JSONObject();
                        respObj.put("errorCode", -11);
                        respObj.put("errorMsg", "transaction参数有误");
                        callback.invoke(respObj);
                    }
                }
            } catch (Exception e) {
                // JSON errors, copy failures and a missing mKwaiOpenAPI all become errorCode -11
                // 参数有误.
                if (callback != null) {
                    JSONObject respObj = new JSONObject();
                    respObj.put("errorCode", -11);
                    respObj.put("errorMsg", "参数有误");
                    callback.invoke(respObj);
                }
                e.printStackTrace();
            }
        }
    }

    //base64字符串转bitmap
    private Bitmap base64ToBitmap(String imageData) {
        Bitmap bitmap = null;
        try {
            // Keeps the part after the first comma, so a data URL such as
            // data:image/png;base64,AAAA decodes only AAAA. A string without a comma is decoded
            // whole.
            String[] splitData = imageData.split(",");
            if (splitData != null && splitData.length > 1) {
                imageData = splitData[1];
            }
            // Invalid base64 throws IllegalArgumentException and leaves null. Valid base64 that is
            // not an image also gives null from decodeByteArray. Either way the caller falls back
            // to reading a file.
            byte[] decode = Base64.decode(imageData, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //文件转bitmap
    private Bitmap fileToBitmap(String path) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            // Treats the string as a file path. A missing file or content that cannot be decoded
            // gives null, which the caller reports as thumbData参数有误.
            fis = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(fis);

            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @UniJSMethod(uiThread = true)
    public void onSaveImageToPhotosAlbum(JSONObject data, JSCallback backCallback) {
        callback = backCallback;
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            context = mWXSDKInstance.getContext();
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Removes shareData when the page's Activity is destroyed, so copies made for a share that
        // never got a reply do not linger.
        deleteShareData();
        if (mKwaiOpenAPI != null) {
            // Unregisters the result listener added in onSetKwaiOpenSdkConfig; mKwaiOpenAPI itself
            // is kept. Another configuration call is needed before Kwai results are reported
            // again.
            mKwaiOpenAPI.removeKwaiAPIEventListerer();//需要手动清理
        }
    }
}

/*
 * Exercises the Douyin side of ShortvideoplatformModule end to end under Robolectric. Each test
 * installs fake packages and calls a module method with a JSON object. It then reads the request
 * the module started toward Douyin, plays Douyin's answer by starting the entry activity named in
 * that request, and checks what reached the callback. Requests are read from the Intent's JSON
 * "request" extra, and answers are addressed from the caller fields in that request, so the tests
 * also pin the entry point the module names. Shared media are checked both as copies in the app's
 * shareData folder and as the content URIs sent for them.
 */
package com.velverex.uniplugin_shortvideoplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DouyinTest extends ModuleHost {
    /**
     * Douyin's package name: answer() checks every request Intent against it, and install() adds
     * it so requests can be sent.
     */
    private static final String DOUYIN = "com.ss.android.ugc.aweme";

    /** Plays Douyin answering the request it was sent. */
    private Intent answer(Intent sent) {
        // A request must be addressed to the main Douyin package. The answer goes to the activity
        // the request named in callerLocalEntry inside callerPackage, and it echoes the request's
        // type extra.
        assertEquals(DOUYIN, sent.getPackage());
        return new Intent().setClassName(sent.getStringExtra("callerPackage"), request(sent).getString("callerLocalEntry"))
                .putExtra("type", sent.getStringExtra("type"));
    }

    @Test
    public void installChecksAnswerFromTheDevice() {
        // Robolectric's package manager starts with none of these packages, so all three checks
        // are false until install() adds them.
        assertFalse(module.isDouyinAppInstalled());
        assertFalse(module.isDouyinLiteAppInstalled());
        assertFalse(module.isDouyinHTSAppInstalled());
        install(DOUYIN);
        install("com.ss.android.ugc.aweme.lite");
        install("com.ss.android.ugc.live");
        assertTrue(module.isDouyinAppInstalled());
        assertTrue(module.isDouyinLiteAppInstalled());
        assertTrue(module.isDouyinHTSAppInstalled());
    }

    @Test
    public void authorizeSendsScopeAndReturnsAuthCodeAndState() throws Exception {
        install(DOUYIN);
        // results::add serves as the JS callback, so every answer the module reports is appended
        // to results and read back by result().
        module.onAuthorize(JSON.parseObject("{\"scope\":\"user_info\",\"state\":\"s1\"}"), results::add);
        Intent sent = sent();
        assertEquals("user_info", request(sent).getString("scope"));
        assertEquals("s1", request(sent).getString("state"));

        // Douyin's errorCode extra is reported as errCode. With no errorMsg extra, errString comes
        // back as an empty string.
        deliver(answer(sent).putExtra("errorCode", 0).putExtra("authCode", "code1")
                .putExtra("grantedPermissions", "user_info").putExtra("state", "s1"));
        assertEquals(JSON.parseObject("{\"authCode\":\"code1\",\"grantedPermissions\":\"user_info\",\"errCode\":0,\"errString\":\"\",\"state\":\"s1\"}"), result());

        // a refused login carries no auth code
        module.onAuthorize(JSON.parseObject("{\"scope\":\"user_info\"}"), results::add);
        // With errorCode -2, the auth code "x" in the answer is dropped. This request had no
        // state, so state is reported as an empty string.
        deliver(answer(sent()).putExtra("errorCode", -2).putExtra("errorMsg", "cancel").putExtra("authCode", "x"));
        assertEquals(JSON.parseObject("{\"errCode\":-2,\"errString\":\"cancel\",\"state\":\"\"}"), result());
    }

    @Test
    public void shareCopiesMediaForDouyinAndDeletesTheCopiesOnTheAnswer() throws Exception {
        install(DOUYIN);
        String image = localImage("pic.png");
        // One image serves as both the shared media and a custom sticker, so the module must copy
        // it twice. The hashtag sticker without a name is expected to be left out.
        module.onShare(JSON.parseObject("{\"imagePaths\":[\"" + image + "\"],\"hashtags\":[\"tag1\"],\"state\":\"s2\","
                + "\"shareToPublish\":true,\"microAppInfo\":{\"appId\":\"app1\"},\"extras\":{\"micro_app_task_id\":\"t1\"},"
                + "\"shareParam\":{\"titleObject\":{\"title\":\"hi #tag1 @u\",\"hashtagTitleMarker\":[{\"name\":\"tag1\",\"start\":3}],"
                + "\"mentionTitleMarker\":[{\"openId\":\"u1\",\"start\":9}]},\"stickersObject\":{\"customSticker\":[{\"path\":\"" + image + "\",\"scale\":0.5}],"
                + "\"hashtagSticker\":[{\"name\":\"tag1\"},{\"noName\":1}]},\"privateStatus\":\"Friends\",\"downloadType\":\"DenyDownload\","
                + "\"shareDailyBGBaseColor\":\"#FF0000\",\"shareDailyBGComplementaryColor\":\"red?\"}}"), results::add);
        Intent sent = sent();
        JSONObject request = request(sent);
        // Media reach Douyin as content URIs of the app's FileProvider under shareData. They are
        // backed by copies in the external files dir, which sharedFile() reads.
        String uri = "content://com.talledex.app.fileprovider/shareData/pic.png";
        assertEquals(uri, request.getJSONObject("mMediaContent").getJSONObject("mMediaObject").getJSONArray("mMediaPaths").getString(0));
        assertTrue(sharedFile("pic.png").isFile());
        assertEquals("[\"tag1\"]", request.getString("mHashTagList"));
        assertTrue(request.getBooleanValue("shareToPublish"));
        // newShare was not given, yet the request carries it as true.
        assertTrue(request.getBooleanValue("newShare"));
        assertEquals("app1", request.getJSONObject("mMicroAppInfo").getString("appId"));
        assertEquals("t1", request.getJSONObject("extras").getString("micro_app_task_id"));
        JSONObject shareParam = request.getJSONObject("shareParam");
        // The hashtag marker and the mention marker land in one markers list, hashtag first, so
        // the mention is at index 1.
        assertEquals(2, shareParam.getJSONObject("titleObject").getJSONArray("markers").size());
        assertEquals("u1", shareParam.getJSONObject("titleObject").getJSONArray("markers").getJSONObject(1).getString("openId"));
        // Of the three stickers given, the nameless hashtag sticker is left out: index 0 is the
        // tag1 sticker and index 1 is the custom one.
        assertEquals(2, shareParam.getJSONObject("stickersObject").getJSONArray("stickers").size());
        // The second copy of pic.png is named 1_pic.png, which keeps it apart from the media copy.
        assertEquals("content://com.talledex.app.fileprovider/shareData/1_pic.png", shareParam.getJSONObject("stickersObject").getJSONArray("stickers").getJSONObject(1).getString("path"));
        assertEquals("Friends", shareParam.getString("privateStatus"));
        assertEquals("DenyDownload", shareParam.getString("downloadType"));
        // "#FF0000" is read as an opaque ARGB int, 0xFFFF0000. The unparseable "red?" leaves its
        // key out instead of failing the whole share.
        assertEquals(0xFFFF0000, shareParam.getIntValue("shareDailyBGBaseColor"));
        assertFalse(shareParam.containsKey("shareDailyBGComplementaryColor"));

        deliver(answer(sent).putExtra("errorCode", 0).putExtra("state", "s2"));
        assertEquals(JSON.parseObject("{\"errCode\":0,\"errString\":\"\",\"state\":\"s2\"}"), result());
        // sharedFile("") is the shareData folder itself, so the answer removes the folder along
        // with both copies.
        assertFalse(sharedFile("").exists());
    }

    @Test
    public void shareMediaTypeChoosesVideoOrImages() throws Exception {
        install(DOUYIN);
        String image = localImage("pic.png");
        // shareMediaTypeVideo sends the PNG as a video path, and an explicit newShare false is
        // passed on unchanged.
        module.onShare(JSON.parseObject("{\"imagePaths\":[\"" + image + "\"],\"shareMediaType\":\"shareMediaTypeVideo\",\"newShare\":false}"), results::add);
        JSONObject request = request(sent());
        assertEquals(1, request.getJSONObject("mMediaContent").getJSONObject("mMediaObject").getJSONArray("mVideoPaths").size());
        assertFalse(request.getBooleanValue("newShare"));
        // Another shareMediaType value, here "image", sends the same paths as images.
        module.onShare(JSON.parseObject("{\"imagePaths\":[\"" + image + "\"],\"shareMediaType\":\"image\"}"), results::add);
        assertEquals(1, request(sent()).getJSONObject("mMediaContent").getJSONObject("mMediaObject").getJSONArray("mImagePaths").size());
    }

    @Test
    public void shareToContactsSendsWebPageFirstImageOrMiniApp() throws Exception {
        install(DOUYIN);
        // The key "discription" is read as spelled. url and coverUrl reach Douyin as html and
        // thumbUrl inside htmlObject.
        module.onShareContentToIM(JSON.parseObject("{\"urlObject\":{\"url\":\"https://a.example\",\"discription\":\"d\",\"title\":\"t\",\"coverUrl\":\"https://a.example/c.png\"},\"state\":\"s3\"}"), results::add);
        Intent sent = sent();
        assertEquals(JSON.parseObject("{\"html\":\"https://a.example\",\"discription\":\"d\",\"title\":\"t\",\"thumbUrl\":\"https://a.example/c.png\"}"),
                request(sent).getJSONObject("htmlObject"));
        deliver(answer(sent).putExtra("errorCode", 0).putExtra("state", "s3"));
        assertEquals(JSON.parseObject("{\"errCode\":0,\"errString\":\"\",\"state\":\"s3\"}"), result());

        module.onShareContentToIM(JSON.parseObject("{\"imagePaths\":[\"" + localImage("a.png") + "\",\"" + localImage("b.png") + "\"]}"), results::add);
        // Two images are given, but only the first is sent to contacts.
        assertEquals("[\"content://com.talledex.app.fileprovider/shareData/a.png\"]",
                request(sent()).getJSONObject("mMediaContent").getJSONObject("mMediaObject").getString("mImagePaths"));

        module.onShareContentToIM(JSON.parseObject("{\"shareMicroApp\":{\"appId\":\"m1\",\"title\":\"t\",\"imageID\":\"i1\",\"path\":\"p\"}}"), results::add);
        // Mini-app fields pass through unchanged, except that imageID is renamed to imageId.
        assertEquals(JSON.parseObject("{\"appId\":\"m1\",\"title\":\"t\",\"imageId\":\"i1\",\"path\":\"p\"}"),
                request(sent()).getJSONObject("mMediaContent").getJSONObject("mMediaObject"));
    }

    @Test
    public void openCaptureSendsTagsAndShareParam() throws Exception {
        install(DOUYIN);
        module.onOpenCapture(JSON.parseObject("{\"hashtags\":[\"t\"],\"state\":\"s4\",\"shareParam\":{\"poiId\":\"p1\",\"musicParamObject\":{\"musicId\":\"mu\"}}}"), results::add);
        Intent sent = sent();
        JSONObject request = request(sent);
        assertEquals("[\"t\"]", request.getString("mHashTagList"));
        assertEquals("p1", request.getJSONObject("shareParam").getString("poiId"));
        assertEquals("mu", request.getJSONObject("shareParam").getJSONObject("musicParamObject").getString("musicId"));
        deliver(answer(sent).putExtra("errorCode", 0).putExtra("state", "s4"));
        assertEquals(JSON.parseObject("{\"errCode\":0,\"errString\":\"\",\"state\":\"s4\"}"), result());
    }

    @Test
    public void backFromDouyinWithoutAnswerDeletesCopiesAndSaysSo() throws Exception {
        install(DOUYIN);
        module.onShare(JSON.parseObject("{\"imagePaths\":[\"" + localImage("pic.png") + "\"]}"), results::add);
        Intent sent = sent();
        assertTrue(sharedFile("pic.png").isFile());
        // This Intent reaches the entry activity with no answer in it, which takes the
        // onErrorIntent path. The callback gets only stayDouyin, and the copies are still deleted.
        deliver(new Intent().setClassName(sent.getStringExtra("callerPackage"), request(sent).getString("callerLocalEntry")));
        assertEquals(JSON.parseObject("{\"stayDouyin\":true}"), result());
        assertFalse(sharedFile("").exists());
    }

    @Test
    public void missingClientKeyStopsEveryRequest() {
        install(DOUYIN);
        // Removing the key from the app's meta-data makes HostConfig.getClientKey return null. The
        // authorize call then fails with errCode -11 and starts no Intent.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove(HostConfig.DOUYIN_CLIENT_KEY);
        module.onAuthorize(JSON.parseObject("{\"scope\":\"user_info\"}"), results::add);
        assertEquals(JSON.parseObject("{\"errCode\":-11,\"errString\":\"缺少抖音clientKey\"}"), result());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingOrBadParametersAreReported() {
        install(DOUYIN);
        // Parameter checks report through the callback without starting Douyin. An empty
        // imagePaths array and a missing one give different messages. A contacts share with none
        // of urlObject, imagePaths or shareMicroApp fails with errCode -1.
        module.onAuthorize(new JSONObject(), results::add);
        assertEquals("缺少scope参数", result().getString("errString"));
        module.onShare(JSON.parseObject("{\"imagePaths\":[]}"), results::add);
        assertEquals("imagePaths参数有误", result().getString("errString"));
        module.onShare(new JSONObject(), results::add);
        assertEquals("参数有误", result().getString("errString"));
        module.onShareContentToIM(JSON.parseObject("{\"imagePaths\":[]}"), results::add);
        assertEquals("参数有误", result().getString("errString"));
        module.onShareContentToIM(JSON.parseObject("{\"state\":\"s\"}"), results::add);
        assertEquals(JSON.parseObject("{\"errCode\":-1,\"errString\":\"参数有误\"}"), result());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void douyinNotInstalledIsReported() throws Exception {
        // No Douyin package is installed here. Each call still answers once through the callback
        // and starts nothing, and a share without shareMediaType reports that parameter as
        // missing.
        module.onShare(JSON.parseObject("{\"imagePaths\":[\"" + localImage("pic.png") + "\"]}"), results::add);
        assertEquals("缺少shareMediaType参数", result().getString("errString"));
        module.onShareContentToIM(JSON.parseObject("{\"urlObject\":{\"url\":\"https://a.example\"}}"), results::add);
        assertEquals("当前抖音版本不支持", result().getString("errString"));
        module.onShareContentToIM(JSON.parseObject("{\"shareMicroApp\":{\"appId\":\"m1\"}}"), results::add);
        assertEquals("当前抖音版本不支持", result().getString("errString"));
        module.onOpenCapture(new JSONObject(), results::add);
        assertEquals("当前抖音版本不支持打开抖音拍摄页", result().getString("errString"));
        // Four calls give four callbacks, so each failure is reported exactly once.
        assertEquals(4, results.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

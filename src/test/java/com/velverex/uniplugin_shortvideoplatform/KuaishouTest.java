/*
 * Exercises the Kuaishou side of ShortvideoplatformModule under Robolectric. Login, web cards,
 * profile and media posts are each sent as an Intent whose JSON "request" extra the tests read.
 * Answers are played back by starting the callerEntry activity with the request's type and
 * sessionId. Login works without setup, while the profile call fails until onSetKwaiOpenSdkConfig
 * has run. The main and Nebula packages are installed per test to steer which app receives a
 * request. Media copies live under shareData and are removed either on an answer or on
 * onActivityDestroy.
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
public class KuaishouTest extends ModuleHost {
    private static final String KWAI = "com.smile.gifmaker";
    private static final String NEBULA = "com.kuaishou.nebula";

    /** Plays Kuaishou answering the request it was sent. */
    private static Intent answer(Intent sent, int errorCode) {
        // The answer carries the request's sessionId and type. errorMsg is built as "msg" plus the
        // code, so each test can tell where a reported message came from.
        return new Intent().setClassName(sent.getStringExtra("callerPackage"), sent.getStringExtra("callerEntry"))
                .putExtra("type", sent.getStringExtra("type"))
                .putExtra("sessionId", request(sent).getString("sessionId"))
                .putExtra("errorCode", errorCode).putExtra("errorMsg", "msg" + errorCode);
    }

    private void setUpSdk() {
        // An empty config object is enough to set the SDK up, and goToMargetAppNotInstall stays
        // off.
        module.onSetKwaiOpenSdkConfig(new JSONObject());
    }

    @Test
    public void installChecksAnswerFromTheDevice() {
        // Robolectric's package manager starts with neither app, so both checks are false until
        // install() adds them.
        assertFalse(module.isKuaishouAppInstalled());
        assertFalse(module.isKuaishouNebulaInstalled());
        install(KWAI);
        install(NEBULA);
        assertTrue(module.isKuaishouAppInstalled());
        assertTrue(module.isKuaishouNebulaInstalled());
    }

    @Test
    public void loginReportsSuccessFailureAndCancel() throws Exception {
        // Only Nebula is installed, and login goes to it with authMode "code" and no setUpSdk
        // call.
        install(NEBULA);
        module.onKwaiAuth(JSON.parseObject("{\"state\":\"k1\"}"), results::add);
        Intent sent = sent();
        assertEquals(NEBULA, sent.getPackage());
        assertEquals("k1", request(sent).getString("state"));
        assertEquals("code", request(sent).getString("authMode"));
        deliver(answer(sent, 1).putExtra("code", "c1").putExtra("state", "k1"));
        // With errorCode 1, the code extra is reported alongside state, errorCode and errorMsg
        // from the answer.
        assertEquals(JSON.parseObject("{\"state\":\"k1\",\"errorCode\":1,\"errorMsg\":\"msg1\",\"code\":\"c1\"}"), result());

        module.onKwaiAuth(JSON.parseObject("{\"state\":\"k2\"}"), results::add);
        deliver(answer(sent(), 5).putExtra("state", "k2"));
        // With errorCode 5 and no code extra, the code key is absent and errorMsg passes through
        // unchanged.
        assertEquals(JSON.parseObject("{\"state\":\"k2\",\"errorCode\":5,\"errorMsg\":\"msg5\"}"), result());

        module.onKwaiAuth(JSON.parseObject("{\"state\":\"k3\"}"), results::add);
        deliver(answer(sent(), -1));
        // Code -1 replaces the answer's errorMsg with the module's own cancel text. state k3 comes
        // from the request, since this answer carries no state.
        assertEquals(JSON.parseObject("{\"state\":\"k3\",\"errorCode\":-1,\"errorMsg\":\"取消授权\"}"), result());
        // Three logins give three callbacks, so each answer is reported once.
        assertEquals(3, results.size());
    }

    @Test
    public void webCardSharesThumbnailFromBase64OrFileAndReportsTheAnswer() throws Exception {
        install(KWAI);
        setUpSdk();
        // thumbData may be a base64 data URL, whose bytes end up in message.thumbData. Further
        // down, a plain file path works too.
        module.onKwaiShareMessage(JSON.parseObject("{\"state\":\"k\",\"webpageUrl\":\"https://a.example\",\"title\":\"t\",\"description\":\"d\","
                + "\"thumbData\":\"data:image/png;base64," + PNG_BASE64 + "\"}"), results::add);
        Intent sent = sent();
        assertEquals(KWAI, sent.getPackage());
        JSONObject request = request(sent);
        assertEquals("sharemessage", request.getString("transaction"));
        assertEquals("https://a.example", request.getJSONObject("message").getJSONObject("mediaObject").getString("webpageUrl"));
        assertEquals("t", request.getJSONObject("message").getString("title"));
        assertTrue(request.getJSONObject("message").getBytes("thumbData").length > 0);
        deliver(answer(sent, 1));
        // state "k" is taken from the request, because this answer has no state extra.
        assertEquals(JSON.parseObject("{\"errorCode\":1,\"errorMsg\":\"msg1\",\"state\":\"k\"}"), result());

        module.onKwaiShareMessage(JSON.parseObject("{\"webpageUrl\":\"https://a.example\",\"thumbData\":\"" + localImage("thumb.png") + "\"}"), results::add);
        assertTrue(request(sent()).getJSONObject("message").getBytes("thumbData").length > 0);
    }

    @Test
    public void webCardToOneFriendNamesBothOpenIds() throws Exception {
        install(KWAI);
        install(NEBULA);
        setUpSdk();
        module.onKwaiShareMessageToBuddy(JSON.parseObject("{\"openId\":\"me\",\"targetOpenId\":\"friend\",\"webpageUrl\":\"https://a.example\","
                + "\"thumbData\":\"" + PNG_BASE64 + "\"}"), results::add);
        Intent sent = sent();
        // With both apps installed, the buddy share goes to Nebula and carries both the sender's
        // openId and the friend's.
        assertEquals(NEBULA, sent.getPackage());
        assertEquals("me", request(sent).getString("openId"));
        assertEquals("friend", request(sent).getString("targetOpenId"));
    }

    @Test
    public void showProfileNamesTheUser() {
        install(KWAI);
        setUpSdk();
        module.onKwaiShowProfile(JSON.parseObject("{\"targetOpenId\":\"user1\"}"), results::add);
        JSONObject request = request(sent());
        assertEquals("showProfile", request.getString("transaction"));
        assertEquals("user1", request.getString("targetOpenId"));
    }

    @Test
    public void mediaPostsCopyAssetsWithTagsAndMiniProgram() throws Exception {
        install(KWAI);
        setUpSdk();
        // Assets are copied to shareData and sent as content URIs. The tags list is joined with
        // "#", so ["a","b"] becomes "a#b". plcBindInfo fields are renamed: plcMpAppId to appId,
        // plcTitle to title, plcMpPath to path.
        module.onKwaiShareMedia(JSON.parseObject("{\"transaction\":\"SinglePicturePublish\",\"mediaObject\":{\"imageAssets\":[\"" + localImage("p.png") + "\"]},"
                + "\"tags\":[\"a\",\"b\"],\"plcBindInfo\":{\"plcMpAppId\":\"id\",\"plcTitle\":\"title\",\"plcMpPath\":\"path\"}}"), results::add);
        JSONObject request = request(sent());
        assertEquals("SinglePicturePublish", request.getString("transaction"));
        assertEquals("[\"content://com.talledex.app.fileprovider/shareData/p.png\"]", request.getJSONObject("mediaInfo").getString("mMultiMediaAssets"));
        assertEquals("a#b", request.getJSONObject("mediaInfo").getString("mTag"));
        assertEquals(JSON.parseObject("{\"title\":\"title\",\"appId\":\"id\",\"path\":\"path\"}"), request.getJSONObject("mPlcBindInfo"));
        assertTrue(sharedFile("p.png").isFile());

        module.onKwaiShareMedia(JSON.parseObject("{\"transaction\":\"SingleVideoEdit\",\"mediaObject\":{\"videoAssets\":[\"" + localImage("v.mp4") + "\"]},"
                + "\"plcBindInfo\":{\"plcMpAppId\":\"id\",\"plcTitle\":\"\",\"plcMpPath\":\"path\"}}"), results::add);
        Intent sent = sent();
        request = request(sent);
        assertEquals("SingleVideoEdit", request.getString("transaction"));
        assertEquals("[\"content://com.talledex.app.fileprovider/shareData/v.mp4\"]", request.getJSONObject("mediaInfo").getString("mMultiMediaAssets"));
        // An empty plcTitle leaves mPlcBindInfo out of the request entirely.
        assertFalse(request.containsKey("mPlcBindInfo"));
        deliver(answer(sent, 1));
        // The answer to the second post deletes the shareData folder, so the copies from both
        // posts are gone.
        assertFalse(sharedFile("").exists());
    }

    @Test
    public void everyTransactionIsSent() throws Exception {
        install(KWAI);
        setUpSdk();
        String image = localImage("p.png");
        // All eight transaction names are accepted when both asset lists are present. A rejected
        // name would have put an error into results.
        for (String transaction : new String[]{"SinglePicturePublish", "SinglePictureEdit", "SingleVideoPublish", "SingleVideoEdit",
                "SingleVideoClip", "MultiMediaClip", "MultiPictureEdit", "AICutMedias"}) {
            module.onKwaiShareMedia(JSON.parseObject("{\"transaction\":\"" + transaction + "\",\"mediaObject\":{\"imageAssets\":[\"" + image + "\"],"
                    + "\"videoAssets\":[\"" + image + "\"]}}"), results::add);
            assertEquals(transaction, request(sent()).getString("transaction"));
        }
        assertTrue(results.isEmpty());
    }

    @Test
    public void destroyDeletesCopiesAndStopsAnswers() throws Exception {
        install(KWAI);
        setUpSdk();
        module.onKwaiShareMedia(JSON.parseObject("{\"transaction\":\"MultiMediaClip\",\"mediaObject\":{\"imageAssets\":[\"" + localImage("p.png") + "\"]}}"), results::add);
        Intent sent = sent();
        assertTrue(sharedFile("p.png").isFile());
        // onActivityDestroy deletes the copies and drops the pending callback, so the later answer
        // reaches nobody.
        module.onActivityDestroy();
        assertFalse(sharedFile("").exists());
        deliver(answer(sent, 1));
        assertTrue(results.isEmpty());
    }

    @Test
    public void setUpTwiceReportsOneAnswerOnce() throws Exception {
        install(KWAI);
        setUpSdk();
        // Setting up twice still yields exactly one callback for one answer.
        setUpSdk();
        module.onKwaiShowProfile(JSON.parseObject("{\"targetOpenId\":\"user1\"}"), results::add);
        deliver(answer(sent(), 1));
        assertEquals(1, results.size());
    }

    @Test
    public void shareBeforeSetUpOrWithBadThumbnailIsReported() {
        install(KWAI);
        // Before onSetKwaiOpenSdkConfig runs, the profile call fails with -11 and the generic
        // parameter message.
        module.onKwaiShowProfile(JSON.parseObject("{\"targetOpenId\":\"user1\"}"), results::add);
        assertEquals(JSON.parseObject("{\"errorCode\":-11,\"errorMsg\":\"参数有误\"}"), result());
        setUpSdk();
        // A thumbData that is neither base64 image data nor a readable file fails with -11 and
        // starts nothing. The missing file below fails the same way.
        module.onKwaiShareMessage(JSON.parseObject("{\"webpageUrl\":\"https://a.example\",\"thumbData\":\"not an image\"}"), results::add);
        assertEquals(JSON.parseObject("{\"errorCode\":-11,\"errorMsg\":\"thumbData参数有误\"}"), result());
        module.onKwaiShareMessageToBuddy(JSON.parseObject("{\"thumbData\":\"/no/such/file.png\"}"), results::add);
        assertEquals("thumbData参数有误", result().getString("errorMsg"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withNoKuaishouAShareOpensTheStoreOnlyWhenTheSetUpAsksForIt() {
        // No Kuaishou app is installed. With the default config, the call starts nothing and, as
        // the empty results at the end show, calls no callback either.
        setUpSdk();
        module.onKwaiShowProfile(JSON.parseObject("{\"targetOpenId\":\"user1\"}"), results::add);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With goToMargetAppNotInstall true, a missing app opens its store page: the profile call
        // points at the main app, and the buddy share points at Nebula.
        module.onSetKwaiOpenSdkConfig(JSON.parseObject("{\"goToMargetAppNotInstall\":true}"));
        module.onKwaiShowProfile(JSON.parseObject("{\"targetOpenId\":\"user1\"}"), results::add);
        Intent store = sent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + KWAI, store.getDataString());
        module.onKwaiShareMessageToBuddy(JSON.parseObject("{\"webpageUrl\":\"https://a.example\",\"thumbData\":\"" + PNG_BASE64 + "\"}"), results::add);
        assertEquals("market://details?id=" + NEBULA, sent().getDataString());
        // Opening a store page reports nothing to the callback.
        assertTrue(results.isEmpty());
    }

    @Test
    public void badMediaParametersAreReported() {
        install(KWAI);
        setUpSdk();
        // Each case pairs a request with the errorMsg it must produce, all with errorCode -11. The
        // cases cover empty asset lists, a missing asset key for the transaction's media kind, and
        // a missing mediaObject. The last case is a transaction name in the wrong letter case, so
        // the name match is case-sensitive.
        String[][] cases = {
                {"{\"transaction\":\"SinglePictureEdit\",\"mediaObject\":{\"imageAssets\":[]}}", "imageAssets参数不能为空"},
                {"{\"transaction\":\"MultiPictureEdit\",\"mediaObject\":{}}", "mediaObject参数中缺少imageAssets参数"},
                {"{\"transaction\":\"SingleVideoPublish\",\"mediaObject\":{\"videoAssets\":[]}}", "videoAssets参数不能为空"},
                {"{\"transaction\":\"SingleVideoClip\",\"mediaObject\":{\"imageAssets\":[\"a.png\"]}}", "mediaObject参数中缺少videoAssets参数"},
                {"{\"transaction\":\"AICutMedias\"}", "缺少mediaObject参数"},
                {"{\"transaction\":\"singlepicturepublish\"}", "transaction参数有误"},
        };
        for (String[] c : cases) {
            module.onKwaiShareMedia(JSON.parseObject(c[0]), results::add);
            // The request string is the assert message, so a failure names its case.
            assertEquals(c[0], JSON.parseObject("{\"errorCode\":-11,\"errorMsg\":\"" + c[1] + "\"}"), result());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void multiPictureEditNeedsASupportingKuaishou() throws Exception {
        setUpSdk();
        // Without Kuaishou installed, MultiPictureEdit fails with -22 and an update message,
        // rather than staying silent like showProfile.
        module.onKwaiShareMedia(JSON.parseObject("{\"transaction\":\"MultiPictureEdit\",\"mediaObject\":{\"imageAssets\":[\"" + localImage("p.png") + "\"]}}"), results::add);
        assertEquals(JSON.parseObject("{\"errorCode\":-22,\"errorMsg\":\"快手版本不支持多图编辑，请更新快手\"}"), result());
    }
}

package io.dcloud.feature.oauth.weixin;

import android.app.Activity;

/**
 * Plain stand-in for DCloud's WeChat login/share callback activity; WeChat sign-in is not rebuilt.
 */
public class AbsWXCallbackActivity extends Activity {
}

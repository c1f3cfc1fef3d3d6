package io.dcloud.feature.payment.weixin;

import android.app.Activity;

/**
 * Plain stand-in for DCloud's WeChat pay callback activity; WeChat pay is not rebuilt.
 */
public class AbsWXPayCallbackActivity extends Activity {
}

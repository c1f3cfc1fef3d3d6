/*
 * Declares no members, so every behavior comes from the inherited DCloud Weixin payment activity.
 */
package com.talledex.app.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}

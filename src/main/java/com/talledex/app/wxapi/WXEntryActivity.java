/*
 * Declares no members, so every behavior comes from the inherited DCloud Weixin OAuth activity.
 */
package com.talledex.app.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}

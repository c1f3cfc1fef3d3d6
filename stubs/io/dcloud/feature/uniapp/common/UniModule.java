package io.dcloud.feature.uniapp.common;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the uni-app runtime's UniModule (DCloud's runtime is not served by any registry):
 * the runtime sets mWXSDKInstance before it calls a module and calls onActivityDestroy when the
 * page's activity goes away.
 */
public class UniModule {
    public WXSDKInstance mWXSDKInstance;

    public void onActivityDestroy() {
    }
}

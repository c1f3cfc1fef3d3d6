package com.taobao.weex;

import android.content.Context;

/**
 * Stand-in for the uni-app runtime's WXSDKInstance: the page instance a module belongs to, which
 * hands the module the page's context.
 */
public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

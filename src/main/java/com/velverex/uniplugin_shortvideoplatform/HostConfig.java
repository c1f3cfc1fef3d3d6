package com.velverex.uniplugin_shortvideoplatform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class HostConfig {
    /**
     * The Douyin client key is set by the app as application meta-data in AndroidManifest.xml.
     */
    public static final String DOUYIN_CLIENT_KEY = "DOUYIN_CLIENT_KEY";

    //读取抖音clientKey，未配置时返回null
    public static String getClientKey(Context context) {
        try {
            // GET_META_DATA is required; without it metaData is null and the key would always read
            // as unset.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(DOUYIN_CLIENT_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name is treated like an unset key, so callers only have to handle
            // null.
            return null;
        }
    }
}

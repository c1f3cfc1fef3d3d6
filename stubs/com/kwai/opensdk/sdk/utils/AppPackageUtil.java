/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): looks the
 * Kuaishou apps up on the device. */
package com.kwai.opensdk.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppPackageUtil {
    public static final String PLATFORM_KWAI_APP = "kwai_app";
    public static final String PLATFORM_NEBULA_APP = "nebula_app";
    public static final String KWAI_PACKAGE = "com.smile.gifmaker";
    public static final String NEBULA_PACKAGE = "com.kuaishou.nebula";

    public static boolean isAppPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package of the platform's app; null for an unknown platform. */
    public static String getPackage(String platform) {
        return PLATFORM_KWAI_APP.equals(platform) ? KWAI_PACKAGE : PLATFORM_NEBULA_APP.equals(platform) ? NEBULA_PACKAGE : null;
    }

    /** The package of the first platform, in the given order, whose app is installed; null when none is. */
    public static String getInstalledPackage(Context context, String[] platforms) {
        for (String platform : platforms == null ? new String[0] : platforms) {
            String packageName = getPackage(platform);
            if (packageName != null && isAppPackageInstalled(context, packageName)) {
                return packageName;
            }
        }
        return null;
    }
}

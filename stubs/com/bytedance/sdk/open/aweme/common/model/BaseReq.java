/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): what every request carries. */
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public class BaseReq {
    /** The activity of the calling app that Douyin starts with its answer. */
    public String callerLocalEntry;
    public Bundle extras;
}

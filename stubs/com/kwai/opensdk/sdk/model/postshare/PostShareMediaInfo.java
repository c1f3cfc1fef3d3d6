/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the media of a post. */
package com.kwai.opensdk.sdk.model.postshare;

import java.util.ArrayList;

public class PostShareMediaInfo {
    public ArrayList<String> mMultiMediaAssets;
    public String mTag;
    public boolean mDisableFallback;
}

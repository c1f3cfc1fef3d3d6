/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): the settings of the new share flow. */
package com.bytedance.sdk.open.aweme.base;

import com.bytedance.sdk.open.aweme.base.openentity.permission.DownloadType;
import com.bytedance.sdk.open.aweme.base.openentity.permission.PrivateStatus;

public class ShareParam {
    public String poiId;
    public MusicParamObject musicParamObject;
    public TitleObject titleObject;
    public StickersObject stickersObject;
    public float dailyScale;
    public Integer shareDailyBGBaseColor;
    public Integer shareDailyBGComplementaryColor;
    public String shareDailyBGUrl;
    public PrivateStatus privateStatus;
    public DownloadType downloadType;
    public String shareDailyH5Path;
}

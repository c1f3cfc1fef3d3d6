/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the web page of a card. */
package com.kwai.opensdk.sdk.model.socialshare;

public class KwaiWebpageObject {
    public String webpageUrl;
}

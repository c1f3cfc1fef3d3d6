/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): a card shared in a message. */
package com.kwai.opensdk.sdk.model.socialshare;

public class KwaiMediaMessage {
    public Object mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;
}

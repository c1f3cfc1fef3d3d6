/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): the stickers of a share. */
package com.bytedance.sdk.open.aweme.base;

public class StickersObject {
    public final java.util.ArrayList<Object> stickers = new java.util.ArrayList<>();

    public void addSticker(Object sticker) {
        stickers.add(sticker);
    }
}

/* Part of the Douyin OpenSDK replacement (the SDK is not served by any registry): a web page shared to contacts. */
package com.bytedance.sdk.open.douyin.model;

public class ContactHtmlObject {
    private String html;
    private String discription;
    private String title;
    private String thumbUrl;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}

/*
 * Holds one list row of five Strings. The income and time are kept as text exactly as received.
 */
package com.bratetra.skywheel.bean;

/**
 * 分享记录和浏览历史的列表项
 */
public class ShareListBean {
    private String title;
    private String time;
    private String income;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getIncome() {
        return income;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}

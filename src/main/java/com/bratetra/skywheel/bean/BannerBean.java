/*
 * Read-only holder for one banner: image address, action type and target url.
 */
package com.bratetra.skywheel.bean;

/**
 * 收徒页轮播图；type 1 分享好友、2 分享朋友圈、3 复制链接、4 扫码，其他打开 url
 */
public class BannerBean {
    private String img_url;
    private int type;
    private String url;

    public String getImg_url() {
        return img_url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}

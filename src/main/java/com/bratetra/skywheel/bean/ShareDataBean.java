/*
 * Holds one invite-share payload of five String fields with getters only. Nothing here checks that
 * the links or image are present.
 */
package com.bratetra.skywheel.bean;

/**
 * 邀请分享的内容：链接、标题、描述、缩略图和朋友圈链接
 */
public class ShareDataBean {
    private String url;
    private String title;
    private String describe;
    private String img;
    private String pyq;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImg() {
        return img;
    }

    public String getPyq() {
        return pyq;
    }
}

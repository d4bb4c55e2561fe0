/*
 * Read-only holder for one article row. Counts and reward are strings, and the getters return the
 * fields directly.
 */
package com.bratetra.skywheel.bean;

/**
 * 文章列表项；type 为 "1"/"2"/"3" 对应三种条目样式，img 为图片地址数组
 */
public class ArticleListBean {
    private String type;
    private String title;
    private String readnum;
    private String reward;
    /**
     * getImg returns this array itself, not a copy.
     */
    private String[] img;
    private String url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getReadnum() {
        return readnum;
    }

    public String getReward() {
        return reward;
    }

    public String[] getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}

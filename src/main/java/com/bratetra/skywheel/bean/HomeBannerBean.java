/*
 * Holds one home-page popup entry as read-only fields. There are no setters and no constructor, so
 * each int starts at 0 and each String at null until the fields are filled from outside.
 */
package com.bratetra.skywheel.bean;

/**
 * 首页弹窗：popup_type 1 更新、2 红包活动、3 公告；type 更新类型（1 可选、2 强制）
 */
public class HomeBannerBean {
    private int popup_type;
    private int type;
    private int is_start;
    private String url;
    private String name;
    private String apk_url;
    private String title;
    private String upgrade_point;

    public int getPopup_type() {
        return popup_type;
    }

    public int getType() {
        return type;
    }

    public int getIs_start() {
        return is_start;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getApk_url() {
        return apk_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUpgrade_point() {
        return upgrade_point;
    }
}

/*
 * Read-only holder for the small home icon: display flag, icon and target url.
 */
package com.bratetra.skywheel.bean;

/**
 * 首页右下角小图标；is_banner 为 0 时不显示
 */
public class BannerHomeSmallBean {
    private int is_banner;
    private String icon;
    private String url;

    public int getIs_banner() {
        return is_banner;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}

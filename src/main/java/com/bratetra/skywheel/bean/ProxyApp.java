/*
 * Holds one app entry of four String fields with getters only. Every field is null until filled
 * from outside.
 */
package com.bratetra.skywheel.bean;

/**
 * 可用于分享的应用；secret 作为分享时的微信AppID
 */
public class ProxyApp {
    private String name;
    private String packagename;
    private String secret;
    private String downloadurl;

    public String getName() {
        return name;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getSecret() {
        return secret;
    }

    public String getDownloadurl() {
        return downloadurl;
    }
}

/*
 * Holds version_code, hash and patch_url as strings. Each setter stores its value as given, with
 * no parsing or validation, and each getter returns it unchanged, null included.
 */
package com.bratetra.skywheel.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class PatchBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String version_code;
    private String hash;
    private String patch_url;

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getPatch_url() {
        return patch_url;
    }

    public void setPatch_url(String patch_url) {
        this.patch_url = patch_url;
    }
}

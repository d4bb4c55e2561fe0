/*
 * Pairs an appid with an appName; equality and hashing are based on appName alone.
 */
package com.bratetra.skywheel.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Objects;

public class PackageBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String appid;
    private String appName;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }


    /**
     * This is the only constructor, so every instance is built with both values, and either may be
     * null.
     */
    public PackageBean(String appid, String appName) {
        this.appid = appid;
        this.appName = appName;
    }

    /**
     * Unless a Robust patch supplies the answer, compares by exact class and appName only. For
     * example, ("a1","Chat") equals ("a2","Chat"), and two null names are equal through
     * Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 354, new Class[]{Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PackageBean that = (PackageBean) o;
        return Objects.equals(appName, that.appName);
    }

    /**
     * Hashes appName only, to match equals. In a HashSet, the second of two same-named packages
     * with different appids is therefore dropped.
     */
    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 355, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return Objects.hash(appName);
    }
}

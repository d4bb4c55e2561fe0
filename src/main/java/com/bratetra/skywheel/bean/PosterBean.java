/*
 * Carries four poster strings, register_money, haibao_wenan, haibao_link and haibao_qr_link, and
 * renders them in toString. It is Serializable, so it can travel in an Intent extra or a Bundle;
 * the static changeQuickRedirect is not part of the serialized form.
 */
package com.bratetra.skywheel.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class PosterBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The four fields are package-private, so classes in this package can read them directly
     * without the getters.
     */
    String register_money;
    String haibao_wenan;
    String haibao_link;
    String haibao_qr_link;

    public String getRegister_money() {
        return register_money;
    }

    public void setRegister_money(String register_money) {
        this.register_money = register_money;
    }

    public String getHaibao_wenan() {
        return haibao_wenan;
    }

    public void setHaibao_wenan(String haibao_wenan) {
        this.haibao_wenan = haibao_wenan;
    }

    public String getHaibao_link() {
        return haibao_link;
    }

    public void setHaibao_link(String haibao_link) {
        this.haibao_link = haibao_link;
    }

    public String getHaibao_qr_link() {
        return haibao_qr_link;
    }

    public void setHaibao_qr_link(String haibao_qr_link) {
        this.haibao_qr_link = haibao_qr_link;
    }

    /**
     * When no Robust patch handles the call, builds the text by concatenation. A null field
     * therefore prints as the word null, for example register_money='null'.
     */
    @Override
    public String toString() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 356, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return "PosterBean{" +
                "register_money='" + register_money + '\'' +
                ", haibao_wenan='" + haibao_wenan + '\'' +
                ", haibao_link='" + haibao_link + '\'' +
                ", haibao_qr_link='" + haibao_qr_link + '\'' +
                '}';
    }
}

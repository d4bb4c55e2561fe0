/*
 * Reads the product, brand and release strings from android.os.Build; each getter returns its str
 * local instead if the read throws.
 */
package com.bratetra.skywheel.util;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;

public class BuildInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getProduct() {
        String str = "";
        try {
            return Build.PRODUCT;
        } catch (Exception e) {
            return str;
        }
    }

    public static String getBrand() {
        String str = "";
        try {
            return Build.BRAND;
        } catch (Exception e) {
            return str;
        }
    }

    public static String getVersionRelease() {
        String str = "";
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            return str;
        }
    }
}

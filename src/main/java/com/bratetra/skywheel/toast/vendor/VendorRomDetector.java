/*
 * Identifies the device's vendor with case-insensitive substring tests on Build.MANUFACTURER, and
 * for one vendor also on Build.DISPLAY. More than one test can be true on the same device, so
 * callers choose the order to check them in.
 */
package com.bratetra.skywheel.toast.vendor;

import android.os.Build;

/**
 * 按厂商判断手机的ROM，这些ROM在6.0以下有自己的悬浮窗权限
 */
public class VendorRomDetector {

    /**
     * 华为
     */
    public static boolean isHuaweiRom() {
        return manufacturerContains("huawei");
    }

    /**
     * 小米
     */
    public static boolean isXiaomiRom() {
        return manufacturerContains("xiaomi");
    }

    /**
     * 魅族
     */
    public static boolean isMeizuRom() {
        // A manufacturer without "meizu" still counts when the display build string mentions
        // flyme.
        return manufacturerContains("meizu") || Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /**
     * 360
     */
    public static boolean isQikuRom() {
        // Either substring matches. Any manufacturer string containing "360" is therefore treated
        // as this ROM.
        return manufacturerContains("qiku") || manufacturerContains("360");
    }

    /**
     * OPPO
     */
    public static boolean isOppoRom() {
        return manufacturerContains("oppo");
    }

    private static boolean manufacturerContains(String name) {
        // A null manufacturer returns false instead of throwing. Lowercasing first means a value
        // like "HUAWEI" matches "huawei".
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name);
    }
}

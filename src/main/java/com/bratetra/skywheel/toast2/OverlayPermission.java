/*
 * Reports whether the app may draw overlay windows. Below Android M the ROM is matched against
 * five vendor detectors in a fixed order, and the first match's own check decides. Otherwise, or
 * when none matches, checkDefaultOverlay answers. That default sends one vendor ROM to its own
 * check on any version, asks Settings.canDrawOverlays from M on, and otherwise answers true.
 */
package com.bratetra.skywheel.toast2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.bratetra.skywheel.toast.vendor.HuaweiOverlayCheck;
import com.bratetra.skywheel.toast.vendor.MeizuOverlayCheck;
import com.bratetra.skywheel.toast.vendor.XiaomiOverlayCheck;
import com.bratetra.skywheel.toast.vendor.OppoOverlayCheck;
import com.bratetra.skywheel.toast.vendor.QikuOverlayCheck;
import com.bratetra.skywheel.toast.vendor.VendorRomDetector;

import java.lang.reflect.Method;

/**
 * 悬浮权限统一处理
 */

public class OverlayPermission {

    /**
     * 检查厂商权限位置
     */
    public static boolean hasOverlayPermission(Context context) {
        // For example, API 22 on a ROM that none of the detectors match falls through to the
        // default, which returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (VendorRomDetector.isXiaomiRom()) {
                return checkXiaomiOverlay(context);
            }
            if (VendorRomDetector.isMeizuRom()) {
                return checkMeizuOverlay(context);
            }
            if (VendorRomDetector.isHuaweiRom()) {
                return checkHuaweiOverlay(context);
            }
            if (VendorRomDetector.isQikuRom()) {
                return checkQikuOverlay(context);
            }
            if (VendorRomDetector.isOppoRom()) {
                return checkOppoOverlay(context);
            }
        }
        return checkDefaultOverlay(context);
    }

    private static boolean checkHuaweiOverlay(Context context) {
        return HuaweiOverlayCheck.hasPermission(context);
    }

    private static boolean checkXiaomiOverlay(Context context) {
        return XiaomiOverlayCheck.hasPermission(context);
    }

    private static boolean checkMeizuOverlay(Context context) {
        return MeizuOverlayCheck.hasPermission(context);
    }

    private static boolean checkQikuOverlay(Context context) {
        return QikuOverlayCheck.hasPermission(context);
    }

    private static boolean checkOppoOverlay(Context context) {
        return OppoOverlayCheck.hasPermission(context);
    }

    private static boolean checkDefaultOverlay(Context context) {
        // This ROM gets its vendor check even on M and above, ahead of the platform query.
        if (VendorRomDetector.isMeizuRom()) {
            return checkMeizuOverlay(context);
        }
        Boolean canDraw = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The method is looked up by reflection and invoked statically with a null
                // receiver. Any exception is logged and leaves canDraw true, so a failed lookup
                // reports the permission as granted.
                Method e = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                canDraw = (Boolean) e.invoke(null, context);
            } catch (Exception exception) {
                Log.e("ToastOpenPermission", Log.getStackTraceString(exception));
            }
        }

        return canDraw;
    }
}

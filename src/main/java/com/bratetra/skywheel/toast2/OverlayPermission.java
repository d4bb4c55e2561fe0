package com.bratetra.skywheel.toast2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.bratetra.skywheel.toast.vendor.VendorOverlayCheckA;
import com.bratetra.skywheel.toast.vendor.VendorOverlayCheckB;
import com.bratetra.skywheel.toast.vendor.VendorOverlayCheckC;
import com.bratetra.skywheel.toast.vendor.VendorOverlayCheckD;
import com.bratetra.skywheel.toast.vendor.VendorOverlayCheckE;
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
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (VendorRomDetector.isVendorRomB()) {
                return checkVendorOverlayB(context);
            }
            if (VendorRomDetector.isVendorRomC()) {
                return checkVendorOverlayC(context);
            }
            if (VendorRomDetector.isVendorRomA()) {
                return checkVendorOverlayA(context);
            }
            if (VendorRomDetector.isVendorRomD()) {
                return checkVendorOverlayD(context);
            }
            if (VendorRomDetector.isVendorRomE()) {
                return checkVendorOverlayE(context);
            }
        }
        return checkDefaultOverlay(context);
    }

    private static boolean checkVendorOverlayA(Context context) {
        return VendorOverlayCheckA.hasPermission(context);
    }

    private static boolean checkVendorOverlayB(Context context) {
        return VendorOverlayCheckC.hasPermission(context);
    }

    private static boolean checkVendorOverlayC(Context context) {
        return VendorOverlayCheckB.hasPermission(context);
    }

    private static boolean checkVendorOverlayD(Context context) {
        return VendorOverlayCheckE.hasPermission(context);
    }

    private static boolean checkVendorOverlayE(Context context) {
        return VendorOverlayCheckD.hasPermission(context);
    }

    private static boolean checkDefaultOverlay(Context context) {
        if (VendorRomDetector.isVendorRomC()) {
            return checkVendorOverlayC(context);
        }
        Boolean canDraw = true;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Method e = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                canDraw = (Boolean) e.invoke(null, context);
            } catch (Exception exception) {
                Log.e("ToastOpenPermission", Log.getStackTraceString(exception));
            }
        }

        return canDraw;
    }
}

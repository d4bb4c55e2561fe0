/*
 * Static entry points that forward to ToastManager. Text is shown as type 1 (short) or type 2
 * (long), and resource ids go through ToastManager's short resource path. Nothing appears unless
 * ToastManager has an instance holding a current activity.
 */
package com.bratetra.skywheel.toast;

import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToastHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static int shortType = 1;
    private static int longType = 2;

    public static void showText(String msg, int duration) {
        if (!PatchProxy.proxy(new Object[]{msg, Integer.valueOf(duration)}, null, changeQuickRedirect, true, 645, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Only Toast.LENGTH_LONG maps to the long type; LENGTH_SHORT or any other value
            // becomes short.
            ToastManager.showToast(msg,duration == Toast.LENGTH_LONG ? longType : shortType);
        }
    }


    public static void showResource(int resId, int textDuration) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(resId), Integer.valueOf(textDuration)}, null, changeQuickRedirect, true, 647, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            ToastManager.showToast(resId);
        }
    }



    public static void showTextWithDuration(String msg, int textDuration, int textType) {
        if (!PatchProxy.proxy(new Object[]{msg, Integer.valueOf(textDuration), Integer.valueOf(textType)}, null, changeQuickRedirect, true, 648, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            ToastManager.showToast(msg,shortType);
        }
    }


    public static void showText(CharSequence msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 651, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            // The short type reaches ToastBuilder with Toast.LENGTH_SHORT, giving a 2000 ms custom
            // toast or a short system toast.
            ToastManager.showToast(msg,shortType);
        }
    }


    public static void showResource(int resId) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, null, changeQuickRedirect, true, 652, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            ToastManager.showToast(resId);
        }
    }




}

/*
 * Decides whether the app may draw overlay windows by reading the system-alert-window op from
 * AppOpsManager for this app's uid and package.
 */
package com.bratetra.skywheel.toast.vendor;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * 华为ROM的悬浮窗权限，记在 AppOps 的 SYSTEM_ALERT_WINDOW 项里
 */
public class HuaweiOverlayCheck {

    public static boolean hasPermission(Context context) {
        // AppOps 从4.4开始才有，更早的系统没有这项限制
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        // The op is checked against the app's own uid and package name. It must match what the
        // system has recorded for this process.
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing. Any mode other than MODE_ALLOWED,
        // such as ignored or errored, counts as no permission.
        return manager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }
}

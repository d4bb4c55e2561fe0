/*
 * Delegates to HuaweiOverlayCheck.hasPermission, so the result and its version cutoff are the same
 * as that check.
 */
package com.bratetra.skywheel.toast.vendor;

import android.content.Context;

/**
 * 小米ROM的悬浮窗权限，同样记在 AppOps 的 SYSTEM_ALERT_WINDOW 项里
 */
public class XiaomiOverlayCheck {

    public static boolean hasPermission(Context context) {
        return HuaweiOverlayCheck.hasPermission(context);
    }
}

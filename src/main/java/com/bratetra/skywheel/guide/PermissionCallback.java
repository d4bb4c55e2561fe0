/*
 * Receives the single result of StartActivity's runtime permission request and decides whether
 * startup goes on or the app stops.
 */
package com.bratetra.skywheel.guide;

import android.os.Process;

import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class PermissionCallback implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    final StartActivity activity;

    PermissionCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 589, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // RxPermissions emits a Boolean that is true only when every requested permission was
        // granted, so the raw Consumer casts it back.
        handlePermissionResult((Boolean) object);
    }

    public void handlePermissionResult(Boolean granted) {
        if (PatchProxy.proxy(new Object[]{granted}, this, changeQuickRedirect, false, 588, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log(granted);
        // On grant, the device number is cached and version info requested before the patch check,
        // which leads on to login.
        if (granted) {
            BaseApplication.cacheDeviceNumber(activity);
            BaseApplication.requestVersionInfo();
            activity.checkPatch();
        } else {
            // Without the permissions the app does not run at all: its own process is killed.
            Process.killProcess(Process.myPid());
        }
    }
}

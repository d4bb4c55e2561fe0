/*
 * Runs on the Timer's background thread when the toast duration ends, and only posts a message to
 * the shared static dismiss handler, leaving view removal to that handler's thread.
 */
package com.bratetra.skywheel.toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

public class DismissTask extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    final  CustomToast customToast;

    DismissTask(CustomToast toast) {
        this.customToast = toast;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 643, new Class[0], Void.TYPE).isSupported) {
            CustomToast.dismissHandler.sendEmptyMessage(1);
        }
    }
}

/*
 * Receives the timer's dismiss message on the looper it was created on and calls dismiss on its
 * toast, so window removal runs there and not on the timer thread.
 */
package com.bratetra.skywheel.toast;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DismissHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final  CustomToast customToast;

    DismissHandler(CustomToast toast) {
        this.customToast = toast;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 642, new Class[]{Message.class}, Void.TYPE).isSupported) {
            this.customToast.dismiss();
        }
    }
}

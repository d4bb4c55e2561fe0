/*
 * Click handler for SingleDialog's OK button: unless PatchProxy.proxy reports the call as
 * supported, it calls onOkClicked on the dialog's listener. It does nothing when no listener is
 * set and does not dismiss the dialog itself.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SingleDialog dialog;

    OkClickListener(SingleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 384, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.dialog.listener != null) {
                this.dialog.listener.onOkClicked();
            }
        }
    }
}

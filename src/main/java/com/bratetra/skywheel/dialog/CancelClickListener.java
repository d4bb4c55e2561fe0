/*
 * Click handler for a ConfirmDialog's cancel button: unless PatchProxy.proxy reports the call as
 * supported, it forwards the click to the dialog listener's onCancel, and does nothing when no
 * listener is set.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ConfirmDialog dialog;

    CancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 376, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.dialog.listener != null) {
                this.dialog.listener.onCancel();
            }
        }
    }
}

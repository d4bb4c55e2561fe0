/*
 * Handles a click on the update dialog's cancel button by marking exit as requested and closing
 * the dialog.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpdateCancelClickListener implements View.OnClickListener {

    public  static ChangeQuickRedirect changeQuickRedirect;
    final DialogUpdateApp updateApp;

    UpdateCancelClickListener(DialogUpdateApp updateApp) {
        this.updateApp = updateApp;
    }

    @Override
    public void onClick(View v) {
        // When the Robust PatchProxy reports the call as supported, the whole body is skipped.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 389, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The flag is set before dismiss(), so it already reads true while the dialog is being
            // closed.
            this.updateApp.exitRequested = true;
            this.updateApp.dismiss();
        }
    }
}

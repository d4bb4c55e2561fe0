/*
 * Starts the download when the update button is clicked. With a host fragment, the download starts
 * only if the fragment reports storage permission and the click does nothing otherwise; without a
 * fragment it starts at once.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpdateClickListener implements View.OnClickListener {

    public  static ChangeQuickRedirect changeQuickRedirect;
    final DialogUpdateApp updateApp;

    UpdateClickListener(DialogUpdateApp updateApp) {
        this.updateApp = updateApp;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 390, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.updateApp.fragment != null) {
                if (this.updateApp.fragment.hasStoragePermission()) {
                    this.updateApp.startDownload();
                }
            } else {
                this.updateApp.startDownload();
            }
        }
    }
}

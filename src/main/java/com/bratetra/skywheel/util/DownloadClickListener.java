/*
 * Dialog button listener that downloads the given ProxyApp's APK through an ApkDownloadDialog on
 * the stored activity when any button is pressed.
 */
package com.bratetra.skywheel.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.bratetra.skywheel.bean.ProxyApp;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final ProxyApp app;
    DownloadClickListener(Activity activity, ProxyApp app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApkDownloadDialog downloadDialog = new ApkDownloadDialog(activity);
        // The address is read from the app at click time, so the ProxyApp's current download URL
        // is used.
        downloadDialog.download(app.getDownloadurl());
    }
}
